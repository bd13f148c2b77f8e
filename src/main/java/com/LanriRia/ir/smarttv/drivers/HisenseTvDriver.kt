/*
 * Turns remote command names into TV key names and sends each one as a JSON POST over HTTP on the
 * IO dispatcher. sendCommand maps the command, builds a body with keyname and keytype PRESS, and
 * passes it to sendHttpRequest. sendHttpRequest reports only whether the response status was
 * successful. connect and disconnect set the connected flag, but sending never reads it.
 */
package com.LanriRia.ir.smarttv.drivers

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Hisense Smart TV Driver using HTTP API
 * 
 * Protocol: HTTP POST requests with JSON body
 * Port: 36669 (default)
 * Endpoint: /remote_service/key_event
 * 
 * Commands are sent as JSON POST requests with keyname and keytype parameters.
 */
class HisenseTvDriver : SmartTvDriver {

    override val brand = "Hisense"
    override val port = 36669
    override val protocols = listOf("HTTP")

    /**
     * Written only by connect and disconnect; sendCommand sends whatever its value.
     */
    private var connected = false

    /**
     * One client serves every request. A TV that does not answer fails after 5 seconds to connect
     * or 10 seconds to read or write, and that failure becomes false.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .build()

    private val TAG = "HisenseTvDriver"

    /**
     * Ignores ipAddress and port and always returns true, because each sendCommand call receives
     * the address again.
     */
    override suspend fun connect(ipAddress: String, port: Int): Boolean {
        // Hisense uses stateless HTTP requests, no connection needed
        connected = true
        return true
    }

    override suspend fun disconnect(): Boolean {
        connected = false
        return true
    }

    override suspend fun sendCommand(ipAddress: String, port: Int, command: String): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val keyName = mapCommandToKey(command)
                
                val json = JSONObject().apply {
                    put("keyname", keyName)
                    put("keytype", "PRESS")
                }

                val success = sendHttpRequest("http://$ipAddress:$port/remote_service/key_event", json.toString())
                Log.d(TAG, "Hisense command '$command' -> '$keyName': ${if (success) "Success" else "Failed"}")
                success
            } catch (e: Exception) {
                Log.e(TAG, "Hisense command error: ${e.message}")
                false
            }
        }
    }

    /**
     * Explicit entries cover key names that drop an underscore, such as VOLUME_UP to KEY_VOLUMEUP.
     * The fallback would instead give KEY_VOLUME_UP. Other commands just get the prefix, so
     * "INPUT" becomes "KEY_INPUT".
     */
    fun mapCommandToKey(command: String): String {
        return when (command) {
            // Navigation
            "UP" -> "KEY_UP"
            "DOWN" -> "KEY_DOWN"
            "LEFT" -> "KEY_LEFT"
            "RIGHT" -> "KEY_RIGHT"
            "OK" -> "KEY_OK"
            "BACK" -> "KEY_BACK"
            "HOME" -> "KEY_HOME"
            "MENU" -> "KEY_MENU"
            
            // Power
            "POWER" -> "KEY_POWER"
            
            // Volume
            "VOLUME_UP" -> "KEY_VOLUMEUP"
            "VOLUME_DOWN" -> "KEY_VOLUMEDOWN"
            "MUTE" -> "KEY_MUTE"
            
            // Channels
            "CHANNEL_UP" -> "KEY_CHANNELUP"
            "CHANNEL_DOWN" -> "KEY_CHANNELDOWN"
            
            // Numbers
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
            
            else -> "KEY_$command"
        }
    }

    private suspend fun sendHttpRequest(url: String, jsonBody: String): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val mediaType = "application/json; charset=utf-8".toMediaType()
                val requestBody = jsonBody.toRequestBody(mediaType)
                
                val request = Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .addHeader("Content-Type", "application/json")
                    .build()

                // This blocking call runs on Dispatchers.IO. The body is never read, and closing
                // the response releases the connection.
                val response = httpClient.newCall(request).execute()
                val success = response.isSuccessful
                response.close()
                success
            } catch (e: Exception) {
                Log.e(TAG, "HTTP request failed: ${e.message}")
                false
            }
        }
    }
}
