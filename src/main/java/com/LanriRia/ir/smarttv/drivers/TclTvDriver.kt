/*
 * Drives a TCL television over plain HTTP. connect checks that the set answers by sending a GET to
 * its device-info path. sendCommand converts a generic command name through toTclKeyName and POSTs
 * it to the keypress path. Both calls run on the IO dispatcher and go through sendHttpRequest,
 * which returns only whether the response code was successful, so network errors and failed
 * replies both come back as false. No call order is enforced, because sendCommand takes the
 * address and port itself.
 */
package com.LanriRia.ir.smarttv.drivers

import android.util.Log
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.util.concurrent.TimeUnit

/**
 * TCL TV Driver using Roku-style HTTP API
 * Implements actual network communication for TCL Smart TVs
 */
class TclTvDriver : SmartTvDriver {
    
    override val brand = "TCL"
    override val port = 8060
    override val protocols = listOf("HTTP", "Roku ECP")
    
    /**
     * One client is built per driver instance and shared by every request. The five-second connect
     * limit and ten-second read and write limits bound how long a call to an unreachable or silent
     * TV can wait before the catch returns false.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .build()
    
    private val logTag = "TclTvDriver"
    private var connected = false
    
    /**
     * Uses the port argument rather than the port property, so callers must pass the port
     * themselves.
     */
    override suspend fun connect(ipAddress: String, port: Int): Boolean = withContext(Dispatchers.IO) {
        try {
            // Test connection by sending a simple HTTP request
            val endpoint = "http://$ipAddress:$port/query/device-info"
            val isConnected = sendHttpRequest(endpoint, "GET")
            
            connected = isConnected
            Log.d(logTag, "TCL TV connection: ${if (isConnected) "Success" else "Failed"}")
            isConnected
        } catch (e: Exception) {
            Log.e(logTag, "TCL TV connection error: ${e.message}")
            false
        }
    }
    
    override suspend fun sendCommand(ipAddress: String, port: Int, command: String): Boolean = withContext(Dispatchers.IO) {
        try {
            val rokuKey = toTclKeyName(command)
            val endpoint = "http://$ipAddress:$port/keypress/$rokuKey"
            
            val success = sendHttpRequest(endpoint, "POST")
            Log.d(logTag, "TCL command '$command' -> '$rokuKey': ${if (success) "Success" else "Failed"}")
            success
        } catch (e: Exception) {
            Log.e(logTag, "TCL command error: ${e.message}")
            false
        }
    }
    
    /**
     * Makes no network call and always reports success; it only clears the connected flag.
     */
    override suspend fun disconnect(): Boolean {
        connected = false
        return true
    }
    
    private suspend fun sendHttpRequest(url: String, method: String): Boolean = withContext(Dispatchers.IO) {
        try {
            val requestBuilder = Request.Builder().url(url)

            // Any method other than POST or GET adds nothing here, which leaves OkHttp's default
            // of GET.
            when (method.uppercase()) {
                "POST" -> requestBuilder.post(RequestBody.create(null, ""))
                "GET" -> requestBuilder.get()
            }
            
            requestBuilder.addHeader("User-Agent", "Remote Magic/1.0")
            
            // The call goes through the Firebase Performance wrapper so it is traced, and it runs
            // synchronously on the current IO thread.
            val response = FirebasePerfOkHttpClient.execute(httpClient.newCall(requestBuilder.build()))
            val success = response.isSuccessful
            
            if (!success) {
                Log.w(logTag, "HTTP request failed: ${response.code} ${response.message}")
            }
            
            // Closing the response releases its connection back to the client; the body is never
            // read.
            response.close()
            success
        } catch (e: Exception) {
            Log.e(logTag, "HTTP request failed: ${e.message}")
            false
        }
    }

    /**
     * Convert generic commands to TCL (Roku-style) key names.
     */
    fun toTclKeyName(command: String): String {
        // Matching is exact and case-sensitive, so "up" is not mapped and passes through
        // unchanged. MENU and INFO both yield Info, and PLAY and PAUSE both yield Play.
        return when (command) {
            // Power
            "POWER" -> "Power"

            // Navigation & directional
            "UP" -> "Up"
            "DOWN" -> "Down"
            "LEFT" -> "Left"
            "RIGHT" -> "Right"
            "OK" -> "Select"
            "MENU" -> "Info"
            "INFO" -> "Info"

            // Numbers
            "0" -> "Lit_0"; "1" -> "Lit_1"; "2" -> "Lit_2"; "3" -> "Lit_3";
            "4" -> "Lit_4"; "5" -> "Lit_5"; "6" -> "Lit_6"; "7" -> "Lit_7";
            "8" -> "Lit_8"; "9" -> "Lit_9"

            // Volume & mute
            "VOLUME_UP" -> "VolumeUp"
            "VOLUME_DOWN" -> "VolumeDown"
            "MUTE" -> "VolumeMute"

            // Channels (Roku-style keys)
            "CHANNEL_UP" -> "ChannelUp"
            "CHANNEL_DOWN" -> "ChannelDown"

            // Playback
            "PLAY" -> "Play"
            "PAUSE" -> "Play"
            "REWIND" -> "Rev"
            "FASTFORWARD" -> "Fwd"
            "REPLAY" -> "InstantReplay"

            // Other common mappings
            "BACK" -> "Back"
            "HOME" -> "Home"
            "SEARCH" -> "Search"

            else -> command // passthrough unmapped commands unchanged
        }
    }
}
