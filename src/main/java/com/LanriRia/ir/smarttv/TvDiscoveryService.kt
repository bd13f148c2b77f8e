/*
 * Finds smart TVs on the local network with SSDP. startDiscovery runs on an IO coroutine and calls
 * sendMSearch once per search target, one after another. Each call listens on its own socket for
 * about three seconds and passes every reply to handleSsdpResponse. That method keeps only replies
 * that have a LOCATION and name a known brand, and stores a DiscoveredTv keyed by sender IP. After
 * a final three-second wait, the callback gets a snapshot of the map on the main thread.
 */
package com.LanriRia.ir.smarttv

import android.content.Context
import android.util.Log
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketTimeoutException
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * SSDP Discovery service for finding smart TVs on the local network.
 * Uses SSDP M-SEARCH multicast to discover devices.
 */
class TvDiscoveryService(private val appContext: Context) {

    private val logTag = "TvDiscoveryService"
    /**
     * While true, startDiscovery returns at once. It is cleared only after the callback returns,
     * or by resetDiscovery.
     */
    private var discovering = false
    /**
     * Written from the IO coroutine and copied for the callback. Because it is keyed by IP, a
     * later reply from the same address replaces the earlier device.
     */
    private val devicesByIp = ConcurrentHashMap<String, DiscoveredTv>()

    // The system property smarttv.ssdp.address points discovery elsewhere (runs and tests: 127.0.0.1).
    private val multicastAddress = System.getProperty("smarttv.ssdp.address", "239.255.255.250")
    private val multicastPort = 1900
    /**
     * Targets are searched one at a time, and each listens for at least 3 s. Six targets plus the
     * final wait therefore put the callback at least about 21 s after the start.
     */
    private val searchTargets = listOf(
        "urn:samsung.com:device:RemoteControlReceiver:1",
        "urn:lge-com:service:webos-second-screen:1",
        "urn:schemas-sony-com:service:IRCC:1",
        "urn:dial-multiscreen-org:service:dial:1",
        "urn:schemas-upnp-org:device:MediaRenderer:1",
        "upnp:rootdevice"
    )

    /**
     * Start SSDP discovery on the local network.
     * @param callback Called with discovered devices when discovery completes, or with an empty list on error.
     */
    fun startDiscovery(callback: (List<DiscoveredTv>) -> Unit) {
        if (discovering) {
            Log.w(logTag, "Discovery already in progress")
            return
        }
        discovering = true
        // Cleared before the run starts, so the callback holds only devices that answered during
        // this run.
        devicesByIp.clear()

        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Perform SSDP multicast M-SEARCH
                for (st in searchTargets) {
                    sendMSearch(st)
                }

                // Wait for responses
                Thread.sleep(3000)
                // The flag is cleared after the callback. A startDiscovery call made from inside
                // the callback is therefore rejected with a warning.
                withContext(Dispatchers.Main) {
                    callback(devicesByIp.values.toList())
                    discovering = false
                }
            } catch (e: Exception) {
                Log.e(logTag, "Discovery error: ${e.message}", e)
                // sendMSearch catches its own errors, so only failures in the loop or the wait
                // land here. Devices already found are discarded in favour of an empty list.
                withContext(Dispatchers.Main) {
                    callback(emptyList())
                    discovering = false
                }
            }
        }
    }

    /**
     * Reset discovery state.
     */
    fun resetDiscovery() {
        // Only clears the flag. A running coroutine keeps going and still writes into the same
        // map.
        discovering = false
    }

    private suspend fun sendMSearch(searchTarget: String) {
        var socket: DatagramSocket? = null
        try {
            socket = DatagramSocket()
            // Each receive blocks for at most 5 s. A receive that starts just before the 3 s
            // window ends can stretch listening toward 8 s for this target.
            socket.soTimeout = 5000

            // MX: 3 lets responders delay their reply by up to 3 s, which matches the listening
            // window below.
            val message = "M-SEARCH * HTTP/1.1\r\n" +
                    "HOST: $multicastAddress:$multicastPort\r\n" +
                    "MAN: \"ssdp:discover\"\r\n" +
                    "ST: $searchTarget\r\n" +
                    "MX: 3\r\n" +
                    "\r\n"

            val bytes = message.toByteArray()
            val packet = DatagramPacket(bytes, bytes.size, InetAddress.getByName(multicastAddress), multicastPort)
            socket.send(packet)
            Log.d(logTag, "Sent SSDP search for: $searchTarget")

            // Listen for responses
            val buffer = ByteArray(1024)
            val startTime = System.currentTimeMillis()
            while (System.currentTimeMillis() - startTime < 3000) {
                try {
                    val responsePacket = DatagramPacket(buffer, buffer.size)
                    socket.receive(responsePacket)
                    val response = String(responsePacket.data, 0, responsePacket.length)
                    Log.d(logTag, "Received SSDP response from ${responsePacket.address.hostAddress}")
                    // A null host address is stored under the empty-string key.
                    handleSsdpResponse(response, responsePacket.address.hostAddress ?: "")
                } catch (e: SocketTimeoutException) {
                    // Expected timeout
                } catch (e: IOException) {
                    Log.w(logTag, "Error receiving SSDP response: ${e.message}")
                    // Any other receive error ends listening for this target only. The remaining
                    // targets are still searched.
                    break
                }
            }
        } catch (e: Exception) {
            Log.e(logTag, "SSDP search error for $searchTarget: ${e.message}")
        } finally {
            // Closed also when the search could not be sent.
            socket?.close()
        }
    }

    private fun handleSsdpResponse(response: String, ipAddress: String) {
        try {
            val lines = response.split("\r\n")
            var location = ""
            var server = ""
            var usn = ""

            for (line in lines) {
                when {
                    // The substring offsets equal each header name's length including the colon.
                    // Matching ignores case, and a repeated header overwrites the earlier value.
                    line.startsWith("LOCATION:", true) -> location = line.substring(9).trim()
                    line.startsWith("SERVER:", true) -> server = line.substring(7).trim()
                    line.startsWith("USN:", true) -> usn = line.substring(4).trim()
                }
            }

            if (location.isEmpty()) return

            val brand = detectBrand(server, usn, location)
            // Replies, such as plain upnp:rootdevice answers, are kept only if their combined text
            // names a listed brand.
            if (brand.isEmpty()) return

            val port = parsePort(location)
            val tvId = parseUuid(usn)

            val device = DiscoveredTv(
                name = "$brand Smart TV",
                brand = brand,
                ipAddress = ipAddress,
                port = port,
                modelName = parseServerName(server),
                uuid = tvId
            )

            devicesByIp[ipAddress] = device
            Log.i(logTag, "Discovered TV: $brand at $ipAddress:$port")

        } catch (e: Exception) {
            Log.e(logTag, "Error parsing SSDP response: ${e.message}")
        }
    }

    private fun detectBrand(server: String, usn: String, location: String): String {
        // The first match wins, checked as plain substrings. For example, text containing both
        // "samsung" and "webos" gives "Samsung".
        val combined = "$server $usn $location".lowercase()
        return when {
            combined.contains("samsung") -> "Samsung"
            combined.contains("lge") || combined.contains("webos") -> "LG"
            combined.contains("sony") -> "Sony"
            combined.contains("tcl") -> "TCL"
            combined.contains("hisense") -> "Hisense"
            combined.contains("philips") -> "Philips"
            combined.contains("panasonic") -> "Panasonic"
            combined.contains("sharp") -> "Sharp"
            else -> ""
        }
    }

    private fun parseServerName(server: String): String {
        return try {
            val parts = server.split(" ")
            // "Linux/4.1 UPnP/1.0 Tizen/2.0" gives "Linux". An empty SERVER has no token with a
            // slash, so it gives "Unknown".
            val company = parts.firstOrNull { it.contains("/") }
            company?.split("/")?.first() ?: "Unknown"
        } catch (_: Exception) {
            "Unknown"
        }
    }

    private fun parsePort(location: String): Int {
        return try {
            val url = URL(location)
            if (url.port != -1) url.port else url.defaultPort
        } catch (_: Exception) {
            8080
        }
    }

    private fun parseUuid(usn: String): String {
        return try {
            // "uuid:abcd::urn:x" gives "abcd". A USN without the prefix is returned whole, so an
            // empty USN gives "".
            if (usn.startsWith("uuid:")) {
                val rest = usn.substring(5)
                rest.split("::").first()
            } else {
                usn
            }
        } catch (_: Exception) {
            ""
        }
    }
}
