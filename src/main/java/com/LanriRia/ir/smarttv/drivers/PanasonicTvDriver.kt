/*
 * Sends key presses to a Panasonic TV as SOAP X_SendKey requests. connect returns true without
 * contacting the TV, so sendCommand is the first real network call. It maps the command through
 * toVieraKey and posts the envelope with a matching SOAPACTION header on the IO dispatcher. A 2xx
 * reply gives true; any exception is logged and gives false.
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
 * Panasonic Viera TV Driver: each key is an X_SendKey SOAP action posted to /nrc/control_0.
 */
class PanasonicTvDriver : SmartTvDriver {

    override val brand = "Panasonic"
    override val port = 55000
    override val protocols = listOf("HTTP", "SOAP")

    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()

    private val logTag = "PanasonicTvDriver"

    // The control endpoint needs no session, so connecting sends nothing
    override suspend fun connect(ipAddress: String, port: Int): Boolean = true

    override suspend fun sendCommand(ipAddress: String, port: Int, command: String): Boolean = withContext(Dispatchers.IO) {
        try {
            // No command is rejected, because unmapped names pass through unchanged: "VOLUME_UP"
            // becomes NRC_VOLUP-ONOFF, "7" becomes NRC_D7-ONOFF, and "INPUT" becomes
            // NRC_INPUT-ONOFF.
            val key = toVieraKey(command)
            val soap = "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
                "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" " +
                "s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>" +
                "<u:X_SendKey xmlns:u=\"urn:panasonic-com:service:p00NetworkControl:1\">" +
                "<X_KeyEvent>$key</X_KeyEvent></u:X_SendKey></s:Body></s:Envelope>"
            // The URL uses the caller's port argument, not the port property.
            val request = Request.Builder()
                .url("http://$ipAddress:$port/nrc/control_0")
                .post(soap.toRequestBody("text/xml; charset=utf-8".toMediaType()))
                .addHeader("SOAPACTION", "\"urn:panasonic-com:service:p00NetworkControl:1#X_SendKey\"")
                .build()
            val response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request))
            val success = response.isSuccessful
            // The status is read before closing, which frees the connection.
            response.close()
            Log.d(logTag, "Panasonic command '$command' -> '$key': ${if (success) "Success" else "Failed"}")
            success
        } catch (e: Exception) {
            Log.e(logTag, "Panasonic command error: ${e.message}")
            false
        }
    }

    /**
     * Viera key names; unmapped commands are sent as NRC_<command>-ONOFF.
     */
    fun toVieraKey(command: String): String = "NRC_" + when (command) {
        "POWER" -> "POWER"
        "VOLUME_UP" -> "VOLUP"
        "VOLUME_DOWN" -> "VOLDOWN"
        "CHANNEL_UP" -> "CH_UP"
        "CHANNEL_DOWN" -> "CH_DOWN"
        "OK" -> "ENTER"
        "BACK" -> "RETURN"
        "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" -> "D$command"
        else -> command
    } + "-ONOFF"
}
