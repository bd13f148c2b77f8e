/*
 * Binds a list of brands into rows that show a two-line label and an image, and reports taps back
 * through BrandClickListener. updateItems swaps the whole list and redraws every row. The click
 * handler reads the list at tap time, not at bind time, so a tap always resolves against the
 * current list. Bad item data is smoothed over: a blank name, a negative count or a missing image
 * URL each get a default.
 */
package com.LanriRia.ir.adapters

import app.res.LayoutIds
import app.res.DrawableRes
import app.res.IdRes
import com.LanriRia.ir.listeners.BrandClickListener

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.LanriRia.ir.data.BrandItem
import com.bumptech.glide.Glide

import java.util.ArrayList

class BrandsAdapter(
    private var brandList: ArrayList<BrandItem>,
    private val listener: BrandClickListener
) : RecyclerView.Adapter<BrandsAdapter.BrandViewHolder>() {
    
    /**
     * notifyDataSetChanged has no item-level diff, so every visible row is bound again even if
     * only one brand changed.
     */
    fun updateItems(newBrandList: ArrayList<BrandItem>) {
        this.brandList = newBrandList
        notifyDataSetChanged()
    }
    
    override fun getItemCount(): Int = brandList.size
    
    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        // A position outside the list leaves the holder as it was, showing whatever it last
        // displayed.
        if (position >= 0 && position < brandList.size) {
            val brand = brandList[position]
            val name = brand.brandName.takeIf { it.isNotBlank() } ?: "Unknown Brand"
            // A negative count is clamped to 0, so the label never reads "-1 Remotes".
            val remoteCount = if (brand.remoteCount >= 0) brand.remoteCount else 0

            // Combined text: name and remote count
            val brandText = "$name\n$remoteCount Remotes"
            val spannable = SpannableString(brandText)
            // The span starts after the newline at index name.length, so only the count line is
            // grey. Example: "Sony" with 12 gives "Sony\n12 Remotes" (length 15), and both spans
            // cover indices 5 to 15.
            spannable.setSpan(ForegroundColorSpan(Color.parseColor("#878787")), name.length + 1, brandText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Shrinks the count line to 80% of the name's text size.
            spannable.setSpan(RelativeSizeSpan(0.8f), name.length + 1, brandText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.brandName.text = spannable
            
            // Load image using Glide if available, otherwise use default icon
            if (!brand.brandImage.isNullOrEmpty()) {
                // Glide decodes the image at most 400×800 and fits it without cropping. Binding
                // with the holder's view ties the load to that view, so recycling the view
                // replaces the earlier request.
                Glide.with(holder.brandImage)
                    .load(brand.brandImage)
                    .override(400, 800)
                    .centerInside()
                    .dontAnimate()
                    .into(holder.brandImage)
            } else {
                holder.brandImage.setImageResource(DrawableRes.icon_remote)
            }
            
            holder.itemView.setOnClickListener {
                // Reads the position again at click time, because a position captured during
                // binding can go stale after updateItems. NO_POSITION appears while the item is
                // being removed or rebound.
                val clickedPosition = holder.bindingAdapterPosition
                if (clickedPosition != RecyclerView.NO_POSITION && clickedPosition < brandList.size) {
                    listener.onBrandItemClick(brandList[clickedPosition])
                }
            }
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.item_brand, parent, false)
        return BrandViewHolder(view)
    }
    
    class BrandViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val brandName: TextView = itemView.findViewById(IdRes.brandName)
        val brandImage: ImageView = itemView.findViewById(IdRes.brandImage)
    }
}
