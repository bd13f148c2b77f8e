/*
 * Lists prototype entries by name and type and forwards a tapped row's item to the click listener.
 * The shown list is held directly, and setItems swaps it out and redraws every row. Each click
 * handler looks up its item by the holder's position in that same list.
 */
package com.LanriRia.ir.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.IdRes
import app.res.LayoutIds
import com.LanriRia.ir.data.PrototypeItem
import com.LanriRia.ir.listeners.PrototypeClickListener

class PrototypeAdapter(
    private var prototypeList: List<PrototypeItem>,
    private val listener: PrototypeClickListener
) : RecyclerView.Adapter<PrototypeAdapter.PrototypeViewHolder>() {

    // ViewHolder class
    inner class PrototypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        /**
         * These ids are found once per holder and reused on every bind.
         */
        val prototypeName: TextView = itemView.findViewById(IdRes.remote_name)
        val prototypeType: TextView = itemView.findViewById(IdRes.remote_type)
        private val deleteBtn: ImageView = itemView.findViewById(IdRes.delete_btn)

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * The position is resolved at click time, so it indexes whichever list setItems last
         * installed.
         */
        override fun onClick(v: View?) {
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                listener.onPrototypeItemClick(prototypeList[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrototypeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.item_prototype, parent, false)
        return PrototypeViewHolder(view)
    }

    override fun getItemCount(): Int = prototypeList.size

    override fun onBindViewHolder(holder: PrototypeViewHolder, position: Int) {
        val item = prototypeList[position]
        holder.prototypeName.text = item.remoteName
        holder.prototypeType.text = item.type
    }

    /**
     * There is no diffing here, so every visible row is rebound even if only one item changed.
     */
    fun setItems(newList: List<PrototypeItem>) {
        prototypeList = newList
        notifyDataSetChanged()
    }
}
