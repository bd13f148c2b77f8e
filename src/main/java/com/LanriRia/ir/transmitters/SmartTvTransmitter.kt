package com.LanriRia.ir.transmitters

import android.content.Context
import android.util.Log
import com.LanriRia.ir.smarttv.TvDiscoveryService
import com.LanriRia.ir.smarttv.drivers.SmartTvDriver
import com.LanriRia.ir.smarttv.drivers.TvDriverFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Smart TV Transmitter - Sends commands to TV over WiFi
 */
class SmartTvTransmitter(
    private val context: Context,
    private val brandName: String,
    private val protocol: String,
    private val port: Int
) {
    private val logTag = "SmartTvTransmitter"
    private val discoveryService = TvDiscoveryService(context)
    private var driver: SmartTvDriver? = null
    private var ipAddress: String = ""

    /**
     * Discover TV on the network
     */
    suspend fun discoverTv(): Boolean = withContext(Dispatchers.IO) {
        try {
            var discovered = false
            discoveryService.startDiscovery { devices ->
                val tv = devices.find { it.brand.equals(brandName, ignoreCase = true) }
                if (tv != null) {
                    ipAddress = tv.ipAddress
                    discovered = true
                    Log.i(logTag, "Discovered $brandName TV at $ipAddress")
                }
            }
            
            // Wait a bit for discovery
            var attempts = 0
            // Polls every 500 ms for at most 50 tries, so discovery waits up to about 25 s, past
            // the ~21 s search. It stops as soon as the callback sets discovered.
            while (!discovered && attempts < 50) {
                Thread.sleep(500)
                attempts++
            }
            
            if (!discovered) {
                // Try common local network ranges. The system property smarttv.fallback.addresses
                // (comma separated) replaces them (runs and tests: 127.0.0.1).
                val commonIPs = System.getProperty("smarttv.fallback.addresses")?.split(",")?.map { it.trim() }
                    ?: listOf("192.168.1.100", "192.168.1.101", "192.168.1.102",
                    "192.168.0.100", "192.168.0.101", "192.168.0.102")
                for (ip in commonIPs) {
                    // Probes only when a driver already exists. With no driver the safe call
                    // yields null, which is not true, so every fallback address is skipped.
                    if (driver?.connect(ip, port) == true) {
                        ipAddress = ip
                        discovered = true
                        Log.i(logTag, "Connected to $brandName TV at $ip (fallback)")
                        break
                    }
                }
            }
            
            discovered
        } catch (e: Exception) {
            Log.e(logTag, "Discovery error: ${e.message}")
            false
        }
    }

    /**
     * Send a command to the TV
     */
    fun sendCommand(command: String, callback: (Boolean, String?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Initialize driver if needed
                if (driver == null) {
                    // A null result means the brand is unsupported. The driver stays null, so the
                    // next call asks the factory again.
                    driver = TvDriverFactory.createDriver(brandName)
                    if (driver == null) {
                        withContext(Dispatchers.Main) {
                            callback(false, "Unsupported TV brand: $brandName")
                        }
                        return@launch
                    }
                }

                // Auto-discover if no IP set
                if (ipAddress.isEmpty()) {
                    val discovered = discoverTv()
                    if (!discovered) {
                        withContext(Dispatchers.Main) {
                            callback(false, "Could not discover TV on network")
                        }
                        return@launch
                    }
                }

                // Send the command
                val success = driver!!.sendCommand(ipAddress, port, command)
                
                // Callbacks always run on the main thread, whether the send succeeded, failed or
                // threw.
                withContext(Dispatchers.Main) {
                    if (success) {
                        callback(true, "Command sent successfully")
                    } else {
                        callback(false, "Failed to send command")
                    }
                }
            } catch (e: Exception) {
                Log.e(logTag, "Error sending command: ${e.message}", e)
                withContext(Dispatchers.Main) {
                    callback(false, e.message ?: "Unknown error")
                }
            }
        }
    }

    /**
     * Connect to a specific TV IP
     */
    fun connectToTv(ipAddress: String, callback: (Boolean, String?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Initialize driver if needed
                if (driver == null) {
                    driver = TvDriverFactory.createDriver(brandName)
                }

                // Test the connection to the TV
                val success = driver?.connect(ipAddress, port) ?: false
                
                if (success) {
                    // The address is stored only after a successful test, so a failed connect
                    // keeps the previous address.
                    this@SmartTvTransmitter.ipAddress = ipAddress
                }

                withContext(Dispatchers.Main) {
                    if (success) {
                        callback(true, "Connected to $brandName TV")
                    } else {
                        callback(false, "Failed to connect to TV")
                    }
                }
            } catch (e: Exception) {
                Log.e(logTag, "Connection error: ${e.message}")
                withContext(Dispatchers.Main) {
                    callback(false, e.message ?: "Connection failed")
                }
            }
        }
    }

    /**
     * Disconnect from TV
     */
    fun disconnectFromTv() {
        // Returns at once. The disconnect and the address reset happen later on an IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            driver?.disconnect()
            ipAddress = ""
            Log.d(logTag, "Disconnected from TV")
        }
    }
}
