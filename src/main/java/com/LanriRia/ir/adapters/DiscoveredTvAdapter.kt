/*
 * Shows network-discovered TVs, one row each, and calls the onTvClick callback with the tapped
 * entry. The list is fixed when the adapter is built, so showing new discoveries means making a
 * new adapter.
 */
package com.LanriRia.ir.adapters

import app.res.IdRes
import app.res.LayoutIds

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.LanriRia.ir.smarttv.DiscoveredTv

class DiscoveredTvAdapter(
    private val discoveredTvs: List<DiscoveredTv>,
    private val onTvClick: (DiscoveredTv) -> Unit
) : RecyclerView.Adapter<DiscoveredTvAdapter.DiscoveredTvViewHolder>() {

    class DiscoveredTvViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(IdRes.tvDiscoveredTvName)
        val tvBrand: TextView = itemView.findViewById(IdRes.tvDiscoveredTvBrand)
        val tvIpAddress: TextView = itemView.findViewById(IdRes.tvDiscoveredTvIp)
        val tvModel: TextView = itemView.findViewById(IdRes.tvDiscoveredTvModel)
        val iconWifi: ImageView = itemView.findViewById(IdRes.iconWifi)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscoveredTvViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.item_discovered_tv, parent, false)
        return DiscoveredTvViewHolder(view)
    }

    override fun getItemCount(): Int = discoveredTvs.size

    override fun onBindViewHolder(holder: DiscoveredTvViewHolder, position: Int) {
        // Unlike BrandsAdapter, this has no bounds check; position comes straight from
        // RecyclerView and must lie within discoveredTvs.
        val tv = discoveredTvs[position]

        // Empty name and model strings get placeholder text. Brand and IP address are shown as
        // given, even when empty.
        holder.tvName.text = tv.name.ifEmpty { "Smart TV" }
        holder.tvBrand.text = tv.brand
        holder.tvIpAddress.text = tv.ipAddress
        holder.tvModel.text = tv.modelName.ifEmpty { "Unknown Model" }

        // Captures the DiscoveredTv from this bind. This is safe only because the list never
        // changes after construction.
        holder.itemView.setOnClickListener {
            onTvClick(tv)
        }
    }
}
