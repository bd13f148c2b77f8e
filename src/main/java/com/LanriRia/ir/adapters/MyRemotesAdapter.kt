/*
 * Shows the user's saved remotes as a list of rows with name, saved name and type, plus delete and
 * favorite buttons. Row taps go to the listener, and button taps go to the two callbacks. Changes
 * come in through setItems, which passes each new list to ListAdapter. ListAdapter diffs it
 * against the shown list using RemoteComparator, so only changed rows are rebound.
 */
package com.LanriRia.ir.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.res.DrawableRes
import app.res.IdRes
import app.res.LayoutIds
import com.LanriRia.ir.listeners.MyRemoteListener
import com.LanriRia.ir.room.remotes.EntityRemotes

class MyRemotesAdapter(
    private var remoteList: List<EntityRemotes>,
    private val listener: MyRemoteListener,
    private val onDeleteClick: (EntityRemotes) -> Unit,
    private val onFavoriteClick: (EntityRemotes) -> Unit = {}
) : ListAdapter<EntityRemotes, MyRemotesAdapter.RemoteViewHolder>(RemoteComparator()) {

    // submitList ignores a call made with the same list instance, so a caller must pass a new list
    // for changes to appear.
    fun setItems(newItems: List<EntityRemotes>) {
        this.remoteList = newItems
        submitList(newItems)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RemoteViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_my_remote, parent, false)
        return RemoteViewHolder(view, onDeleteClick, onFavoriteClick)
    }

    override fun onBindViewHolder(holder: RemoteViewHolder, position: Int) {
        val remote = getItem(position)
        holder.bind(remote)
        // The position is read when the click happens, not captured at bind time, because rows can
        // move after binding without being rebound.
        holder.itemView.setOnClickListener { 
            val pos = holder.bindingAdapterPosition
            // NO_POSITION means the holder is being removed or not yet laid out, so the click is
            // dropped rather than reading a bad index.
            if (pos != RecyclerView.NO_POSITION) {
                listener.onRemoteItemClick(getItem(pos))
            }
        }
    }

    class RemoteViewHolder(
        itemView: View,
        private val onDeleteClick: (EntityRemotes) -> Unit,
        private val onFavoriteClick: (EntityRemotes) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {
        private val remoteName: TextView = itemView.findViewById(IdRes.remote_name)
        private val myRemoteName: TextView = itemView.findViewById(IdRes.my_remote_name)
        private val textMyType: TextView = itemView.findViewById(IdRes.textMyType)
        private val deleteBtn: ImageView = itemView.findViewById(IdRes.delete_btn)
        private val favoriteBtn: ImageView = itemView.findViewById(IdRes.favorite_btn)

        /**
         * Each bind replaces both button listeners, so a recycled holder always reports the item
         * it currently shows.
         */
        fun bind(remote: EntityRemotes) {
            remoteName.text = remote.remoteName
            myRemoteName.text = remote.myRemoteName
            textMyType.text = remote.remoteType
            
            // Set favorite icon based on state
            if (remote.isFavorite) {
                favoriteBtn.setImageResource(DrawableRes.ic_favorite)
            } else {
                favoriteBtn.setImageResource(DrawableRes.ic_favorite_border)
            }
            
            deleteBtn.setOnClickListener {
                onDeleteClick(remote)
            }
            
            favoriteBtn.setOnClickListener {
                onFavoriteClick(remote)
            }
        }
    }

    class RemoteComparator : DiffUtil.ItemCallback<EntityRemotes>() {
        /**
         * Rows count as the same item when their ids match, even if other fields differ. For
         * example, a rename keeps id 7, so the row is updated in place rather than removed and
         * re-added.
         */
        override fun areItemsTheSame(oldItem: EntityRemotes, newItem: EntityRemotes): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Called only for pairs that passed areItemsTheSame. Any difference found by equals
         * triggers a rebind of that row.
         */
        override fun areContentsTheSame(oldItem: EntityRemotes, newItem: EntityRemotes): Boolean {
            return oldItem == newItem
        }
    }
}
