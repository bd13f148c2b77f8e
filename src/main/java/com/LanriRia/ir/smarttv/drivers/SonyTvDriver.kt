/*
 * Controls a networked TV over HTTP by posting JSON-RPC-style bodies to its REST endpoints.
 * connect posts a system-information request and records the result in the connected flag.
 * sendCommand maps a generic command name through getIrccCode to a code string and posts it to the
 * ircc endpoint. Both go through sendHttpRequest, which uses the one shared OkHttpClient, runs on
 * the IO dispatcher and turns every outcome into a Boolean. discover only clears the flag and
 * returns true.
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
import org.json.JSONArray
import org.json.JSONObject

class SonyTvDriver : SmartTvDriver {
    override val brand = "Sony"
    /**
     * The request URLs carry no explicit port, so they go to the HTTP default port, which matches
     * this value.
     */
    override val port = 80

    override val protocols = listOf("HTTP", "REST")

        /**
         * Set by connect from its probe result and cleared by discover; an exception in connect
         * also leaves it false.
         */
        private var connected = false

        /**
         * One client serves every request, so connections can be reused. A TV that takes longer
         * than 5 s to accept a connection, or 10 s to read or write, makes the call fail and
         * return false.
         */
        private val httpClient = OkHttpClient.Builder()
            .connectTimeout(5, java.util.concurrent.TimeUnit.SECONDS)
            .readTimeout(10, java.util.concurrent.TimeUnit.SECONDS)
            .writeTimeout(10, java.util.concurrent.TimeUnit.SECONDS)
            .build()

        private val logTag = "SonyTvDriver"

        /**
         * Posts jsonBody to url and returns true only when the status is 2xx. A non-2xx status is
         * logged as a warning. Any exception, such as an unreachable host, a timeout or a
         * malformed URL, is logged and yields false. Switching to Dispatchers.IO matters because
         * execute blocks the thread.
         */
        private suspend fun sendHttpRequest(url: String, jsonBody: String): Boolean {
            return withContext(Dispatchers.IO) {
                try {
                    val mediaType = "application/json; charset=utf-8".toMediaType()
                    val requestBody = jsonBody.toRequestBody(mediaType)

                    val request = Request.Builder()
                        .url(url)
                        .post(requestBody)
                        .addHeader("Content-Type", "application/json")
                        .addHeader("User-Agent", "Remote Magic/1.0")
                        .addHeader("X-Auth-PSK", "0000")
                        .build()

                    // The call goes through the Firebase Performance wrapper so the request is
                    // traced; execute blocks this IO thread until the response arrives.
                    val response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request))
                    val success = response.isSuccessful
                    if (!success) {
                        Log.w(logTag, "HTTP request failed: ${response.code} ${response.message}")
                    }
                    // Only the status is used and the body is never read, so closing here releases
                    // the connection.
                    response.close()
                    success
                } catch (e: Exception) {
                    Log.e(logTag, "HTTP request failed: ${e.message}")
                    false
                }
            }
        }

        /**
         * Any 2xx reply from /sony/system counts as connected; the response body is not inspected.
         */
        override suspend fun connect(ipAddress: String, port: Int): Boolean {
            return withContext(Dispatchers.IO) {
                try {
                    // Test connection using system info endpoint
                    val testParams = JSONObject().apply {
                        // params is an empty array because getSystemInformation is sent without
                        // arguments.
                        put("method", "getSystemInformation")
                        put("version", "1.0")
                        put("id", 1)
                        put("params", JSONArray())
                    }

                    val success = sendHttpRequest("http://$ipAddress/sony/system", testParams.toString())
                    // The flag mirrors the latest probe, so a failed probe after an earlier
                    // success sets it back to false.
                    connected = success
                    Log.d(logTag, "Sony TV connection: ${if (success) "Success" else "Failed"}")
                    success
                } catch (e: Exception) {
                    Log.e(logTag, "Sony TV connection error: ${e.message}")
                    connected = false
                    false
                }
            }
        }

        /**
         * An unknown command is never rejected. getIrccCode falls back to its else code, so for
         * example "VOL_UP" still posts a request and can return true.
         */
        override suspend fun sendCommand(ipAddress: String, port: Int, command: String): Boolean {
            return withContext(Dispatchers.IO) {
                try {
                    // Convert generic command to Sony IRCC code
                    val irccCode = getIrccCode(command)

                    // Sony IRCC endpoint
                    val params = JSONObject().apply {
                        put("method", "actIrcc")
                        put("version", "1.0")
                        put("id", 1)
                        // The body becomes params: [{"ircc": code}], a one-element array holding
                        // one object. For "MUTE", the code from the MUTE branch is placed in that
                        // object.
                        put("params", JSONArray().apply {
                            put(JSONObject().apply {
                                put("ircc", irccCode)
                            })
                        })
                    }

                    val success = sendHttpRequest("http://$ipAddress/sony/ircc", params.toString())
                    // Both the generic command and the code it mapped to are logged, so a fallback
                    // mapping can be seen in the log.
                    Log.d(logTag, "Sony command '$command' -> '$irccCode': ${if (success) "Success" else "Failed"}")
                    success
                } catch (e: Exception) {
                    Log.e(logTag, "Sony command error: ${e.message}")
                    false
                }
            }
        }

        /**
         * No network scan is done here. Callers must call connect again before the flag reflects a
         * reachable TV.
         */
        override suspend fun discover(): Boolean {
            connected = false
            return true
        }

        /**
         * Matching is exact and case-sensitive, so "mute" or " MUTE" fall to the else branch. The
         * digits 0 to 9 are separate keys, so input such as "12" also falls through instead of
         * being split into two digits.
         */
        fun getIrccCode(command: String): String {
            return when (command) {
                "0" -> "AAAAAQAAAAEAAAAJAw=="
                "1" -> "AAAAAQAAAAEAAAAAAw=="
                "2" -> "AAAAAQAAAAEAAAABAw=="
                "3" -> "AAAAAQAAAAEAAAACAw=="
                "4" -> "AAAAAQAAAAEAAAADAw=="
                "5" -> "AAAAAQAAAAEAAAAEAw=="
                "6" -> "AAAAAQAAAAEAAAAFAw=="
                "7" -> "AAAAAQAAAAEAAAAGAw=="
                "8" -> "AAAAAQAAAAEAAAAHAw=="
                "9" -> "AAAAAQAAAAEAAAAIAw=="
                "BACK" -> "AAAAAgAAAJcAAAAjAw=="
                "BLUE" -> "AAAAAgAAAJcAAAAkAw=="
                "CHANNEL_DOWN" -> "AAAAAQAAAAEAAAARAw=="
                "CHANNEL_UP" -> "AAAAAQAAAAEAAAAQAw=="
                "DOWN" -> "AAAAAQAAAAEAAAB1Aw=="
                "EXIT" -> "AAAAAQAAAAEAAABjAw=="
                "FASTFORWARD" -> "AAAAAgAAAJcAAAAcAw=="
                "GREEN" -> "AAAAAgAAAJcAAAAmAw=="
                "GUIDE" -> "AAAAAQAAAAEAAAAOAw=="
                "HOME" -> "AAAAAQAAAAEAAABgAw=="
                "INFO" -> "AAAAAQAAAAEAAAA6Aw=="
                "INPUT" -> "AAAAAQAAAAEAAAAlAw=="
                "LEFT" -> "AAAAAQAAAAEAAAA0Aw=="
                "MENU" -> "AAAAAQAAAAEAAAAYAw=="
                "MUTE" -> "AAAAAQAAAAEAAAAUAw=="
                "NETFLIX" -> "AAAAAgAAABoAAAB8Aw=="
                "OK" -> "AAAAAQAAAAEAAABlAw=="
                "PAUSE" -> "AAAAAgAAAJcAAAAZAw=="
                "PLAY" -> "AAAAAgAAAJcAAAAaAw=="
                "POWER" -> "AAAAAQAAAAEAAAAVAw=="
                "RECORD" -> "AAAAAgAAAJcAAAAdAw=="
                "RED" -> "AAAAAgAAAJcAAAAlAw=="
                "REWIND" -> "AAAAAgAAAJcAAAAbAw=="
                "RIGHT" -> "AAAAAQAAAAEAAAAzAw=="
                "STOP" -> "AAAAAgAAAJcAAAAYAw=="
                "UP" -> "AAAAAQAAAAEAAAB0Aw=="
                "VOLUME_UP" -> "AAAAAQAAAAEAAAASAw=="
                "VOLUME_DOWN" -> "AAAAAQAAAAEAAAATAw=="
                "YELLOW" -> "AAAAAgAAAJcAAAAnAw=="
                "YOUTUBE" -> "AAAAAgAAAMQAAABHAw=="
                else -> "AAAAAQAAAAEAAAAVAw==" // Default to power
            }
        }
    }
