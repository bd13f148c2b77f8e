/*
 * Controls a Samsung TV by POSTing JSON messages to the TV's /api/v2/ path on the given host and
 * port over plain HTTP. connect sends an ms.channel.connect message and stores in isConnected
 * whether the POST got a successful status. sendCommand first calls connect when isConnected is
 * false, then turns the command name into a key code and sends an ms.remote.control message. Both
 * go through sendHttpRequest, which uses the one shared OkHttpClient and reports only success or
 * failure. discover only clears isConnected, so the next command connects again.
 */
package com.LanriRia.ir.smarttv.drivers

import android.util.Log
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class SamsungTvDriver : SmartTvDriver {
    
    override val brand = "Samsung"
    override val protocols = listOf("WebSocket", "HTTP")
    override val port = 8001
    /**
     * Written by connect and discover and read by sendCommand to decide whether to connect first.
     */
    override var isConnected = false
    
    /**
     * Allows 5 seconds to open a connection and 10 seconds for each read or write; every request
     * this driver makes reuses this client.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .build()
    
    private val TAG = "SamsungTvDriver"
    
    /**
     * Returns true only for a successful status on the connect POST. An exception thrown while
     * building the message is caught here and leaves isConnected as it was.
     */
    override suspend fun connect(ipAddress: String, port: Int): Boolean = withContext(Dispatchers.IO) {
        try {
            // Samsung TV connection via HTTP API
            val connectResponse = JSONObject().apply {
                put("method", "ms.channel.connect")
                put("params", JSONObject().apply {
                    put("clientAttributes", JSONObject().apply {
                        put("name", "Remote Magic")
                        put("description", "Android Remote App")
                        put("id", "com.LanriRia.ir")
                        put("type", "Samsung MultiScreen")
                    })
                    // Wall-clock milliseconds taken at each call, so every connect attempt sends a
                    // different body.
                    put("connectTime", System.currentTimeMillis())
                    put("version", "2.0.25")
                })
            }
            
            val url = "http://$ipAddress:$port/api/v2/"
            val success = sendHttpRequest(url, connectResponse.toString())
            
            isConnected = success
            Log.d(TAG, "Samsung TV connection: ${if (success) "Success" else "Failed"}")
            success
        } catch (e: Exception) {
            Log.e(TAG, "Samsung TV connection error: ${e.message}")
            false
        }
    }
    
    override suspend fun sendCommand(ipAddress: String, port: Int, command: String): Boolean {
        // The result of connect is not checked, so the command is sent even after a failed
        // connect. A failed connect leaves isConnected false, so the next call tries to connect
        // again.
        if (!isConnected) {
            connect(ipAddress, port)
        }
        
        return withContext(Dispatchers.IO) {
            try {
                // For example, "OK" becomes "KEY_ENTER" and "BACK" becomes "KEY_RETURN".
                val keyCode = mapCommandToKey(command)
                val commandMessage = JSONObject().apply {
                    put("method", "ms.remote.control")
                    put("params", JSONObject().apply {
                        put("Cmd", "Click")
                        put("DataOfCmd", keyCode)
                        // Sent as the JSON string "false", not as a boolean.
                        put("Option", "false")
                        put("TypeOfRemote", "SendRemoteKey")
                    })
                }
                
                val url = "http://$ipAddress:$port/api/v2/"
                val success = sendHttpRequest(url, commandMessage.toString())
                
                Log.d(TAG, "Samsung command '$command' -> '$keyCode': ${if (success) "Success" else "Failed"}")
                success
            } catch (e: Exception) {
                Log.e(TAG, "Samsung command error: ${e.message}")
                false
            }
        }
    }
    
    /**
     * Does no network lookup and always returns true; its only effect is to force a reconnect
     * before the next command.
     */
    override suspend fun discover(): Boolean {
        isConnected = false
        return true
    }
    
    private suspend fun sendHttpRequest(url: String, jsonBody: String): Boolean = withContext(Dispatchers.IO) {
        try {
            val mediaType = "application/json; charset=utf-8".toMediaType()
            val requestBody = jsonBody.toRequestBody(mediaType)
            
            val request = Request.Builder()
                .url(url)
                .post(requestBody)
                .addHeader("Content-Type", "application/json")
                .addHeader("User-Agent", "Remote Magic/1.0")
                .build()
            
            // execute blocks until the response arrives, which is why this runs on Dispatchers.IO.
            // The Firebase Performance wrapper records the call before returning it.
            val response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request))
            val success = response.isSuccessful
            if (!success) {
                Log.w(TAG, "HTTP request failed: ${response.code} ${response.message}")
            }
            // The body is never read; closing the response frees its connection for reuse.
            response.close()
            success
        } catch (e: Exception) {
            Log.e(TAG, "HTTP request failed: ${e.message}")
            false
        }
    }
    
    /**
     * Names not listed fall through to the else branch, which keeps their case and only adds the
     * prefix, so "netflix" becomes "KEY_netflix".
     */
    fun mapCommandToKey(command: String): String {
        return when (command) {
            "POWER" -> "KEY_POWER"
            "VOLUME_UP" -> "KEY_VOLUP"
            "VOLUME_DOWN" -> "KEY_VOLDOWN"
            "MUTE" -> "KEY_MUTE"
            "CHANNEL_UP" -> "KEY_CHUP"
            "CHANNEL_DOWN" -> "KEY_CHDOWN"
            "UP" -> "KEY_UP"
            "DOWN" -> "KEY_DOWN"
            "LEFT" -> "KEY_LEFT"
            "RIGHT" -> "KEY_RIGHT"
            "OK" -> "KEY_ENTER"
            "BACK" -> "KEY_RETURN"
            "HOME" -> "KEY_HOME"
            "MENU" -> "KEY_MENU"
            "RED" -> "KEY_RED"
            "GREEN" -> "KEY_GREEN"
            "YELLOW" -> "KEY_YELLOW"
            "BLUE" -> "KEY_BLUE"
            "0" -> "KEY_0"
            "1" -> "KEY_1"
            "2" -> "KEY_2"
            "3" -> "KEY_3"
            "4" -> "KEY_4"
            "5" -> "KEY_5"
            "6" -> "KEY_6"
            "7" -> "KEY_7"
            "8" -> "KEY_8"
            "9" -> "KEY_9"
            "INFO" -> "KEY_INFO"
            "GUIDE" -> "KEY_GUIDE"
            "SOURCE" -> "KEY_SOURCE"
            "TOOLS" -> "KEY_TOOLS"
            "EXIT" -> "KEY_EXIT"
            else -> "KEY_$command"
        }
    }
}
