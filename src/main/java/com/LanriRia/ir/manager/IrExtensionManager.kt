/*
 * Sends raw IR patterns through one of three transmitters, chosen on every call by the stored
 * preferred type. Hardware uses a built-in transmitter created on first use. Bluetooth uses a
 * bridge that is reconnected when the configured address changes. WiFi sends an HTTP POST from a
 * background coroutine. The two transmitter fields are shared by all methods, and cleanup nulls
 * them so the next call builds them again.
 */
package com.LanriRia.ir.manager

import android.content.Context
import android.util.Log
import com.LanriRia.ir.data.IrExtensionSettings
import com.LanriRia.ir.transmitters.BluetoothIrTransmitter
import com.LanriRia.ir.transmitters.HardwareIrTransmitter
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class IrExtensionManager(private val context: Context) {
    
    private val settings = IrExtensionSettings(context)
    private var hardwareTransmitter: HardwareIrTransmitter? = null
    private var bluetoothTransmitter: BluetoothIrTransmitter? = null
    /**
     * With five-second connect and read timeouts, an unreachable WiFi bridge fails within about
     * ten seconds, and the error is only logged.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(5, TimeUnit.SECONDS)
        .build()
    
    /**
     * For WiFi and Bluetooth this only checks that an address is set, not that the bridge answers;
     * only the Hardware case creates and initializes a transmitter.
     */
    fun hasIrEmitter(): Boolean {
        return when (settings.preferredTransmitterType) {
            "Hardware" -> {
                // Created lazily and shared with transmitRaw and getAvailableTransmitters, so
                // whichever method runs first initializes it once.
                if (hardwareTransmitter == null) {
                    hardwareTransmitter = HardwareIrTransmitter(context)
                    hardwareTransmitter?.initialize()
                }
                hardwareTransmitter?.hasIrEmitter() == true
            }
            "WiFi" -> settings.wifiIpAddress.isNotEmpty()
            "Bluetooth" -> settings.bluetoothDeviceAddress.isNotEmpty()
            else -> false
        }
    }
    
    /**
     * Nothing is returned and failures are only logged; the WiFi path returns before the request
     * is sent.
     */
    fun transmitRaw(carrierFrequencyHz: Int, pattern: IntArray) {
        when (settings.preferredTransmitterType) {
            "Hardware" -> {
                if (hardwareTransmitter == null) {
                    hardwareTransmitter = HardwareIrTransmitter(context)
                    hardwareTransmitter?.initialize()
                }
                hardwareTransmitter?.transmit(carrierFrequencyHz, pattern)
            }
            "Bluetooth" -> transmitViaBluetooth(carrierFrequencyHz, pattern)
            "WiFi" -> transmitViaWifi(carrierFrequencyHz, pattern)
            else -> Log.w("IrExtensionManager", "No valid transmitter selected")
        }
    }
    
    private fun transmitViaBluetooth(carrierFrequencyHz: Int, pattern: IntArray) {
        val targetAddress = settings.bluetoothDeviceAddress
        if (targetAddress.isEmpty()) {
            Log.e("IrExtensionManager", "Bluetooth device address not configured")
            return
        }
        // Reconnect unless the current transmitter is bound to the configured address
        if (bluetoothTransmitter?.getDescription()?.contains(targetAddress) != true) {
            bluetoothTransmitter?.disconnect()
            bluetoothTransmitter = BluetoothIrTransmitter(targetAddress)
            // The result of connect is not checked, so a failed connection appears only as the
            // failed transmit logged below.
            bluetoothTransmitter?.connect()
        }
        if (bluetoothTransmitter?.transmit(carrierFrequencyHz, pattern) != true) {
            Log.e("IrExtensionManager", "Bluetooth transmission failed")
        }
    }
    
    private fun transmitViaWifi(carrierFrequencyHz: Int, pattern: IntArray) {
        val ipAddress = settings.wifiIpAddress
        val port = settings.wifiPort
        if (ipAddress.isEmpty()) {
            Log.e("IrExtensionManager", "WiFi IP address not configured")
            return
        }
        // Each call launches a new coroutine in its own scope, so sends can overlap and cleanup
        // does not wait for them.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // For example, a frequency of 38000 and the pattern [9000, 4500] produce
                // {"frequency": 38000, "pattern": [9000,4500]}.
                val json = """
                    {
                        "frequency": $carrierFrequencyHz,
                        "pattern": [${pattern.joinToString(",")}]
                    }
                """.trimIndent()
                val request = Request.Builder()
                    .url("http://$ipAddress:$port/transmit")
                    .post(json.toRequestBody("application/json".toMediaType()))
                    .build()
                // Runs synchronously on the IO dispatcher through the Firebase Performance
                // wrapper; a non-2xx code is logged and not retried.
                val response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request))
                if (!response.isSuccessful) {
                    Log.e("IrExtensionManager", "WiFi transmission failed: ${response.code}")
                }
                response.close()
            } catch (e: Exception) {
                Log.e("IrExtensionManager", "WiFi transmission error", e)
            }
        }
    }
    
    /**
     * After this, the next Hardware call creates and initializes a new transmitter, and the next
     * Bluetooth send reconnects.
     */
    fun cleanup() {
        bluetoothTransmitter?.disconnect()
        bluetoothTransmitter = null
        hardwareTransmitter?.release()
        hardwareTransmitter = null
    }
    
    fun getActiveTransmitterName(): String {
        return when (settings.preferredTransmitterType) {
            "Hardware" -> "Built-in IR Blaster"
            "WiFi" -> "WiFi Bridge (${settings.wifiIpAddress})"
            "Bluetooth" -> "Bluetooth Bridge (${settings.bluetoothDeviceAddress})"
            else -> "No transmitter selected"
        }
    }
    
    /**
     * Probes the hardware whatever the preferred type is, and always returns at least one entry,
     * falling back to a placeholder.
     */
    fun getAvailableTransmitters(): List<String> {
        val list = mutableListOf<String>()
        if (hardwareTransmitter == null) {
            hardwareTransmitter = HardwareIrTransmitter(context)
            hardwareTransmitter?.initialize()
        }
        if (hardwareTransmitter?.hasIrEmitter() == true) {
            list.add("Built-in IR Blaster")
        }
        if (settings.wifiIpAddress.isNotEmpty()) {
            list.add("WiFi Bridge (${settings.wifiIpAddress})")
        }
        if (settings.bluetoothDeviceAddress.isNotEmpty()) {
            list.add("Bluetooth Bridge (${settings.bluetoothDeviceAddress})")
        }
        if (list.isEmpty()) {
            list.add("No transmitters available")
        }
        return list
    }
}
