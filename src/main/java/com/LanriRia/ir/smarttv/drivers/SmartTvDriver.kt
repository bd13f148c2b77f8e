package com.LanriRia.ir.smarttv.drivers

/**
 * What SmartTvTransmitter needs from a brand's driver. Members that a driver has no use for keep
 * these defaults.
 */
interface SmartTvDriver {
    val brand: String
    val port: Int
    val protocols: List<String>
    var isConnected: Boolean
        get() = false
        set(value) {}

    suspend fun connect(ipAddress: String, port: Int): Boolean

    suspend fun sendCommand(ipAddress: String, port: Int, command: String): Boolean

    suspend fun discover(): Boolean = true

    suspend fun disconnect(): Boolean = true
}
