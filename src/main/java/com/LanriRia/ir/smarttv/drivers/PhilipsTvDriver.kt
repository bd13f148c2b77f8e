/*
 * Controls a Philips TV over HTTP using JointSpace paths. connect probes GET /1/system, and
 * sendCommand maps a generic command name to a key name and POSTs it as JSON to /1/input/key. Both
 * calls go through sendHttpRequest, which runs on the IO dispatcher, treats any 2xx status as
 * success and turns exceptions into false. The connected flag is written by connect and cleared by
 * discover.
 */
package com.LanriRia.ir.smarttv.drivers

import android.util.Log
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Driver for Philips Smart TV (JointSpace API)
 */
class PhilipsTvDriver : SmartTvDriver {
    override val brand = "Philips"
    /**
     * connect and sendCommand build their URLs from their port argument, not from this field.
     */
    override val port = 1925 // JointSpace default port
    override val protocols = listOf("HTTP", "JointSpace")
    
    private val logTag = "PhilipsTvDriver"
    
    // HTTP client for API requests
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .build()
    
    // Connection state
    private var connected = false
    
    /**
     * Connect to Philips TV
     */
    override suspend fun connect(ipAddress: String, port: Int): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // This endpoint is only a reachability probe, and the response body is never read.
                val url = "http://$ipAddress:$port/1/system"
                val result = sendHttpRequest(url, "", "GET")
                
                // The flag mirrors the latest probe, so a failed probe after an earlier success
                // resets it to false.
                connected = result
                Log.d(logTag, "Philips TV connection: ${if (result) "Success" else "Failed"}")
                
                result
            } catch (e: Exception) {
                // This path returns false without touching connected.
                Log.e(logTag, "Philips TV connection error: ${e.message}")
                false
            }
        }
    }
    
    /**
     * Send a remote control command to Philips TV
     */
    override suspend fun sendCommand(ipAddress: String, port: Int, command: String): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // Names are matched exactly, so "power" or "NETFLIX" are sent to the TV unchanged
                // rather than mapped.
                val key = mapCommandToPhilipsKey(command)

                val url = "http://$ipAddress:$port/1/input/key"

                // JSONObject handles escaping, so "VOLUME_UP" yields the body {"key":"VolumeUp"}.
                val json = JSONObject().apply {
                    put("key", key)
                }.toString()

                val result = sendHttpRequest(url, json, "POST")
                Log.d(logTag, "Philips command '$command' -> '$key': ${if (result) "Success" else "Failed"}")

                result
            } catch (e: Exception) {
                Log.e(logTag, "Philips command error: ${e.message}")
                false
            }
        }
    }
    
    /**
     * Resets the connection state
     */
    override suspend fun discover(): Boolean {
        // No network scan happens here; this only clears the flag and always reports true.
        connected = false
        return true
    }
    
    /**
     * Map generic command to Philips JointSpace API key
     */
    fun mapCommandToPhilipsKey(command: String): String {
        // Both "MENU" and "HOME" map to the same "Home" key.
        return when (command) {
            "POWER" -> "Standby"
            "MUTE" -> "Mute"
            "VOLUME_UP" -> "VolumeUp"
            "VOLUME_DOWN" -> "VolumeDown"
            "CHANNEL_UP" -> "ChannelStepUp"
            "CHANNEL_DOWN" -> "ChannelStepDown"
            "UP" -> "CursorUp"
            "DOWN" -> "CursorDown"
            "LEFT" -> "CursorLeft"
            "RIGHT" -> "CursorRight"
            "OK" -> "Confirm"
            "MENU", "HOME" -> "Home"
            "BACK" -> "Back"
            "SOURCE" -> "Source"
            "INFO" -> "Info"
            "OPTIONS" -> "Options"
            "RED" -> "RedColour"
            "GREEN" -> "GreenColour"
            "YELLOW" -> "YellowColour"
            "BLUE" -> "BlueColour"
            "0" -> "Digit0"
            "1" -> "Digit1"
            "2" -> "Digit2"
            "3" -> "Digit3"
            "4" -> "Digit4"
            "5" -> "Digit5"
            "6" -> "Digit6"
            "7" -> "Digit7"
            "8" -> "Digit8"
            "9" -> "Digit9"
            else -> command // Unknown commands pass through unchanged
        }
    }
    
    /**
     * Send HTTP request to Philips TV
     */
    private suspend fun sendHttpRequest(url: String, jsonBody: String, method: String): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val requestBuilder = okhttp3.Request.Builder()
                    .url(url)
                
                // Matching on the uppercased method accepts "post" too. Any other method falls
                // through, and the builder keeps its default GET with no body.
                when (method.uppercase()) {
                    "POST" -> {
                        val body = jsonBody.toRequestBody("application/json; charset=utf-8".toMediaType())
                        requestBuilder.post(body)
                        requestBuilder.addHeader("Content-Type", "application/json")
                    }
                    "GET" -> {
                        requestBuilder.get()
                    }
                }
                
                requestBuilder.addHeader("User-Agent", "Remote Magic/1.0")
                
                val request = requestBuilder.build()
                // This call executes synchronously through the Firebase Performance wrapper, which
                // records the request, and it blocks the thread, so it runs inside the IO context.
                val response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request))
                
                // isSuccessful covers codes 200 to 299, so a 401 or 404 is logged and reported as
                // false.
                val success = response.isSuccessful
                if (!success) {
                    Log.w(logTag, "HTTP request failed: ${response.code} ${response.message}")
                }
                
                // Closing the response releases the connection even though the body is never
                // consumed.
                response.close()
                success
                
            } catch (e: Exception) {
                // Connection errors, unknown hosts and timeouts (5 s connect, 10 s read or write)
                // end up here and yield false.
                Log.e(logTag, "HTTP request failed: ${e.message}")
                false
            }
        }
    }
}
