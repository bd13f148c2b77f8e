package com.LanriRia.ir.listeners

import com.LanriRia.ir.data.BrandItem

interface RemoteItemListener {
    fun onRemoteItemClick(brandItem: BrandItem)
}
