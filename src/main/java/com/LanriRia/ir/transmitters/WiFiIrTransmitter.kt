package com.LanriRia.ir.transmitters

/**
 * WiFi IR Transmitter
 * Holds the address and port of a WiFi IR device.
 */

class WiFiIrTransmitter(
    val deviceIp: String,
    val port: Int = 80
)
