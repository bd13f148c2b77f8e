package com.LanriRia.ir.smarttv.drivers

/**
 * What SmartTvTransmitter needs from a brand's driver. Drivers name their brand, port and
 * protocols in different words, so each name falls back to another; members that a driver has no
 * use for keep these defaults.
 */
interface SmartTvDriver {
    val brand: String get() = ""
    val brandName: String get() = brand
    val vendor: String get() = brand
    val port: Int get() = 0
    val defaultPort: Int get() = port
    val protocols: List<String> get() = emptyList()
    val transports: List<String> get() = protocols
    var isConnected: Boolean
        get() = false
        set(value) {}

    suspend fun connect(ipAddress: String, port: Int): Boolean

    suspend fun sendCommand(ipAddress: String, port: Int, command: String): Boolean

    suspend fun discover(): Boolean = true

    suspend fun disconnect(): Boolean = true

    /**
     * Probes a TV by connecting to it: a driver that can reach the TV at ipAddress:port answers true.
     */
    suspend fun sendKey(ipAddress: String, port: Int): Boolean = connect(ipAddress, port)

    fun mapCommandToPhilipsKey(command: String): String = command
}
