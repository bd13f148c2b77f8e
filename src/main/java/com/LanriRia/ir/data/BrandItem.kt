package com.LanriRia.ir.data

// -------------------- DATA CLASSES --------------------

data class BrandItem(
    val brandName: String = "",
    val brandImage: String = "",
    val remoteCount: Int = 0
)
