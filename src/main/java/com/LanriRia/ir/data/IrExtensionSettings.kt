/*
 * Persists the transmitter type, a Bluetooth address and a WiFi IP address and port in a private
 * SharedPreferences file. Each property reads and writes its own key directly, and every write
 * uses apply(), which saves asynchronously. The port falls back to 8080 when unset. Reading the
 * transmitter type also rewrites older localized stored values to the companion constants, so
 * callers can compare against those constants.
 */
package com.LanriRia.ir.data

import android.content.Context
import android.content.SharedPreferences

/**
 * Settings for the transmission extension system.
 * Stores the user's preferred transmitter type, Bluetooth device info and WiFi connection info.
 */
class IrExtensionSettings(context: Context) {
    /**
     * Instances in the same process opened with this name share one preference file, so a value
     * written through one instance is visible to the others.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(
        "ir_extension_settings",
        Context.MODE_PRIVATE
    )

    /** User's preferred transmission method */
    var preferredTransmitterType: String
        get() {
            // A missing key yields TRANSMITTER_HARDWARE, and so does a stored null.
            val raw = prefs.getString(KEY_PREFERRED_TRANSMITTER, TRANSMITTER_HARDWARE) ?: TRANSMITTER_HARDWARE
            // Migration: normalize localized values to canonical English strings
            val normalized = when (raw) {
                "Matériel", "\u0627\u0644\u0623\u062c\u0647\u0632\u0629", TRANSMITTER_HARDWARE -> TRANSMITTER_HARDWARE
                "Bluetooth", "\u0628\u0644\u0648\u062a\u0648\u062b" -> TRANSMITTER_BLUETOOTH
                "WiFi", "\u0648\u0627\u064a \u0641\u0627\u064a" -> TRANSMITTER_WIFI
                else -> raw
            }
            // The value is written back only when the mapping changed. For example, a stored
            // "Matériel" becomes "Hardware" once, and later reads find the canonical value.
            // "Bluetooth" and "WiFi" already equal their constants and cause no write.
            if (normalized != raw) {
                prefs.edit().putString(KEY_PREFERRED_TRANSMITTER, normalized).apply()
            }
            return normalized
        }
        set(value) = prefs.edit().putString(KEY_PREFERRED_TRANSMITTER, value).apply()

    /** Bluetooth device address */
    var bluetoothDeviceAddress: String
        get() = prefs.getString(KEY_BLUETOOTH_ADDRESS, "") ?: ""
        set(value) = prefs.edit().putString(KEY_BLUETOOTH_ADDRESS, value).apply()

    /** WiFi IP Address */
    var wifiIpAddress: String
        get() = prefs.getString(KEY_WIFI_IP, "") ?: ""
        set(value) = prefs.edit().putString(KEY_WIFI_IP, value).apply()

    /** WiFi Port */
    var wifiPort: Int
        get() = prefs.getInt(KEY_WIFI_PORT, 8080)
        set(value) = prefs.edit().putInt(KEY_WIFI_PORT, value).apply()

    /**
     * The keys are private, so only these accessors touch the stored values.
     */
    companion object {
        private const val KEY_PREFERRED_TRANSMITTER = "preferred_transmitter_type"
        private const val KEY_BLUETOOTH_ADDRESS = "bluetooth_device_address"
        private const val KEY_WIFI_IP = "wifi_ip_address"
        private const val KEY_WIFI_PORT = "wifi_port"

        /** Canonical transmitter type values */
        const val TRANSMITTER_HARDWARE = "Hardware"
        const val TRANSMITTER_BLUETOOTH = "Bluetooth"
        const val TRANSMITTER_WIFI = "WiFi"
        const val TRANSMITTER_USB = "USB"
    }
}
