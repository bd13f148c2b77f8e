/*
 * Shows a fixed list of smart TV brands in a RecyclerView and reports taps through the
 * onBrandClick callback. Each row shows the brand's name and protocol, and Glide loads its logo.
 * onCreateViewHolder inflates a row binding, and onBindViewHolder passes the brand at that
 * position to the holder's bind. bind also sets a new click listener, so a recycled row reports
 * the brand it shows now.
 */
package com.LanriRia.ir.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.LanriRia.ir.databinding.ItemSmartTvBrandBinding
import com.LanriRia.ir.models.SmartTvBrand
import com.bumptech.glide.Glide

class SmartTvBrandAdapter(
    private val brands: List<SmartTvBrand>,
    private val onBrandClick: (SmartTvBrand) -> Unit
) : RecyclerView.Adapter<SmartTvBrandAdapter.BrandViewHolder>() {

    inner class BrandViewHolder(private val binding: ItemSmartTvBrandBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(brand: SmartTvBrand) {
            binding.textBrandName.text = brand.name
            binding.textProtocol.text = brand.protocol

            // Load Brand Logo
            Glide.with(itemView.context)
                .load(brand.logoUrl)
                .fitCenter()
                .into(binding.imageBrandLogo)

            binding.root.setOnClickListener {
                onBrandClick(brand)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the list itself.
        val binding = ItemSmartTvBrandBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BrandViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        holder.bind(brands[position])
    }

    override fun getItemCount(): Int = brands.size
}
