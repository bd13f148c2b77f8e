/*
 * Callback through which a chosen BrandItem is handed to whoever implements it.
 */
package com.LanriRia.ir.listeners

import com.LanriRia.ir.data.BrandItem

interface BrandClickListener {
    fun onBrandItemClick(brandItem: BrandItem)
}
