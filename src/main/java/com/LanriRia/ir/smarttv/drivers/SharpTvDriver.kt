/*
 * Sends Sharp TV remote keys as HTTP GET requests to a remote.cgi endpoint. sendCommand translates
 * a generic command name through mapCommand, builds the URL from the given address and port, and
 * passes it to sendHttpRequest, which judges success by the HTTP status. connect and disconnect
 * only flip isConnected, and sendCommand never checks it. Every failure, thrown or by status, ends
 * as false rather than an exception.
 */
package com.LanriRia.ir.smarttv.drivers

import android.util.Log
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

class SharpTvDriver : SmartTvDriver {
    override var isConnected = false

    override val brand: String = "Sharp"
    /**
     * Default port only; sendCommand builds its URL from the port argument it is given, not from
     * this field.
     */
    override val port: Int = 10002
    override val protocols: List<String> = listOf("HTTP")
    
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .build()
    
    private val tag = "SharpTvDriver"
    
    // The remote.cgi endpoint needs no session, so connecting only marks the driver as connected
    override suspend fun connect(ipAddress: String, port: Int): Boolean {
        isConnected = true
        return true
    }
    
    override suspend fun sendCommand(ipAddress: String, port: Int, command: String): Boolean = withContext(Dispatchers.IO) {
        try {
            val mappedCommand = mapCommand(command)
            val url = "http://$ipAddress:$port/remote.cgi?key=$mappedCommand"
            val success = sendHttpRequest(url)
            Log.d(tag, "Sharp command '$command' -> '$mappedCommand': ${if (success) "Success" else "Failed"}")
            success
        } catch (e: Exception) {
            Log.e(tag, "Sharp command error: ${e.message}")
            false
        }
    }
    
    override suspend fun disconnect(): Boolean {
        isConnected = false
        return true
    }
    
    /**
     * Names not listed pass through unchanged, so a caller can send a Sharp key code directly.
     */
    fun mapCommand(command: String): String {
        return when (command) {
            "CHANNEL_DOWN" -> "CHDOWN"
            "CHANNEL_UP" -> "CHUP"
            "OK" -> "ENTER"
            "BACK" -> "RETURN"
            "MENU" -> "MENU1"
            "MUTE" -> "MUTE1"
            "POWER" -> "POWR1"
            "VOLUME_UP" -> "VOLUP"
            "VOLUME_DOWN" -> "VOLDOWN"
            else -> command
        }
    }
    
    private suspend fun sendHttpRequest(url: String): Boolean = withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder()
                .url(url)
                .get()
                .addHeader("User-Agent", "Remote Magic/1.0")
                .build()
            
            // Firebase Performance records the call; execute blocks, which is why this runs on
            // Dispatchers.IO.
            val response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request))
            val success = response.isSuccessful
            
            if (!success) {
                Log.w(tag, "HTTP request failed: ${response.code} ${response.message}")
            }
            
            // Closing releases the response and its connection; the status is already read by this
            // point.
            response.close()
            success
        } catch (e: Exception) {
            Log.e(tag, "HTTP request failed: ${e.message}")
            false
        }
    }
}
