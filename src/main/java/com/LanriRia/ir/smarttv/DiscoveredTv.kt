/*
 * Immutable record of a TV's name, brand, model, uuid, IP address and port.
 */
package com.LanriRia.ir.smarttv

data class DiscoveredTv(
    val name: String,
    val brand: String,
    val ipAddress: String,
    val port: Int,
    val modelName: String,
    val uuid: String
)
