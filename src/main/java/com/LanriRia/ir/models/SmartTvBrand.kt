/*
 * Holds one smart TV brand's name, logo URL, protocol, port and wireless flag.
 */
package com.LanriRia.ir.models

data class SmartTvBrand(
    val name: String,
    val logoUrl: String,
    val protocol: String,
    val port: Int,
    val isWireless: Boolean = true
)
