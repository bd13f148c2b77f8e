/*
 * Controls an LG TV over HTTP. connect asks for a model data URL, and sendCommand turns a command
 * name into a numeric key code and posts it in an XML envelope. Both go through post, which runs
 * on the IO dispatcher and counts only a 2xx reply as success. Errors are logged and return false.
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
import java.util.concurrent.TimeUnit

/**
 * LG TV Driver using the NetCast UDAP HTTP API: each key is a HandleKeyInput command posted as
 * XML to /udap/api/command.
 */
class LgTvDriver : SmartTvDriver {

    override val brand = "LG"
    override val port = 8080
    override val protocols = listOf("HTTP", "UDAP")

    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()

    private val logTag = "LgTvDriver"

    override suspend fun connect(ipAddress: String, port: Int): Boolean =
        post("http://$ipAddress:$port/udap/api/data?target=netrcu.model", null)

    override suspend fun sendCommand(ipAddress: String, port: Int, command: String): Boolean {
        // An unmapped command returns false before any request is made. A digit such as "5" maps
        // to 2 + 5 = 7.
        val keyCode = toLgKeyCode(command) ?: return false
        val xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><envelope><api type=\"command\">" +
            "<name>HandleKeyInput</name><value>$keyCode</value></api></envelope>"
        val success = post("http://$ipAddress:$port/udap/api/command", xml)
        Log.d(logTag, "LG command '$command' -> '$keyCode': ${if (success) "Success" else "Failed"}")
        return success
    }

    /**
     * Posts xml, or GETs when it is null; only a 2xx reply counts as success.
     */
    private suspend fun post(url: String, xml: String?): Boolean = withContext(Dispatchers.IO) {
        try {
            val builder = Request.Builder().url(url).addHeader("User-Agent", "UDAP/2.0")
            // With no body the builder stays a GET, which is how connect's probe is sent.
            if (xml != null) builder.post(xml.toRequestBody("text/xml; charset=utf-8".toMediaType()))
            // The blocking execute is acceptable here because withContext has moved the call onto
            // the IO dispatcher. The Firebase wrapper records the call's timing.
            val response = FirebasePerfOkHttpClient.execute(httpClient.newCall(builder.build()))
            val success = response.isSuccessful
            // Closing releases the connection; the status is read first so the result outlives the
            // response.
            response.close()
            success
        } catch (e: Exception) {
            Log.e(logTag, "HTTP request failed: ${e.message}")
            false
        }
    }

    /**
     * NetCast key codes; an unknown command has none and is not sent.
     */
    fun toLgKeyCode(command: String): Int? = when (command) {
        "POWER" -> 1
        "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" -> 2 + command.toInt()
        "UP" -> 12
        "DOWN" -> 13
        "LEFT" -> 14
        "RIGHT" -> 15
        "OK" -> 20
        "MENU", "HOME" -> 21
        "BACK" -> 23
        "VOLUME_UP" -> 24
        "VOLUME_DOWN" -> 25
        "MUTE" -> 26
        "CHANNEL_UP" -> 27
        "CHANNEL_DOWN" -> 28
        else -> null
    }
}
