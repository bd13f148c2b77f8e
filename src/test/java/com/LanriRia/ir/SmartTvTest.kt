/*
 * Robolectric tests drive the smart-TV screens against loopback servers. A MockWebServer plays
 * each TV's HTTP API, and in the discovery test a UDP socket on the SSDP port answers M-SEARCH
 * with a LOCATION pointing at that server. Callbacks from background threads reach the UI through
 * the main looper, so every wait goes through waitFor, which idles that looper between polls.
 * Results are read from the latest toast, from started-activity intents and from the requests the
 * server recorded. The discovery test also swaps the default uncaught-exception handler to collect
 * background crashes, and restores it in finally.
 */
package com.LanriRia.ir

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.res.IdRes
import com.LanriRia.ir.fragments.SmartTvsFragment
import com.LanriRia.ir.ui.SmartTvRemoteActivity
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import kotlin.concurrent.thread
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.QueueDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Discovery searches 127.0.0.1 (smarttv.ssdp.address, set by the build); TVs are loopback servers. */
@RunWith(RobolectricTestRunner::class)
class SmartTvTest {
    private val loopback = InetAddress.getByName("127.0.0.1")

    /**
     * Polls done every 20 ms until it is true or the time is up, idling the main looper first on
     * each round so posted callbacks such as toasts and list updates run. It returns silently on
     * timeout, so callers assert afterwards. With done always false, it just pumps the looper for
     * the whole span.
     */
    private fun waitFor(seconds: Int, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Waits for the latest toast to equal text and then asserts it, so a timeout fails showing the
     * last toast seen.
     */
    private fun waitForToast(text: String, seconds: Int = 10) {
        waitFor(seconds) { ShadowToast.getTextOfLatestToast() == text }
        assertEquals(text, ShadowToast.getTextOfLatestToast())
    }

    /**
     * Port 0 lets the system pick a free port. The queue stays empty, so the fail-fast
     * MockResponse (200, empty body) answers every request at once instead of blocking.
     */
    private fun tv(port: Int = 0) = MockWebServer().apply {
        dispatcher = QueueDispatcher().apply { setFailFast(MockResponse()) }
        start(loopback, port)
    }

    /**
     * Measure and layout give the RecyclerView a 1000×2000 frame so it binds view holders; without
     * it findViewHolderForAdapterPosition gives null and !! throws.
     */
    private fun clickRow(list: View, position: Int) {
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        (list as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun fragmentShowsBrandsAndListsTheTvThatAnswersTheScan() {
        val http = tv()
        val reply = ("HTTP/1.1 200 OK\r\nLOCATION: http://127.0.0.1:${http.port}/dmr.xml\r\n" +
            "SERVER: Tizen/4.0 UPnP/1.0\r\nUSN: uuid:tv-1::urn:samsung.com:device:RemoteControlReceiver:1\r\n\r\n").toByteArray()
        val ssdp = DatagramSocket(1900, loopback)
        // The "TV" answers every M-SEARCH for 3 s, so each of the service's 3 s windows ends on time.
        thread(isDaemon = true) {
            // runCatching ends the loop quietly once close() in finally makes receive throw.
            runCatching { while (true) {
                val search = DatagramPacket(ByteArray(1024), 1024).also { ssdp.receive(it) }
                // Each M-SEARCH gets its own sender thread so the receive loop keeps reading; 16
                // replies 200 ms apart last about 3.2 s.
                if (String(search.data, 0, search.length).startsWith("M-SEARCH")) thread(isDaemon = true) {
                    runCatching { repeat(16) { ssdp.send(DatagramPacket(reply, reply.size, search.socketAddress)); Thread.sleep(200) } }
                }
            } }
        }
        // what would end the app: an exception no code catches, here on the search's worker thread
        val crashes = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        val uncaught = Thread.getDefaultUncaughtExceptionHandler()
        // Crashes are collected rather than thrown, so the check after the removed page can list
        // each one.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, SmartTvsFragment()).commitNow()
            val root = host.findViewById<View>(android.R.id.content)

            val brands = root.findViewById<RecyclerView>(IdRes.recyclerViewSmartTvs)
            assertEquals(8, brands.adapter!!.itemCount)
            clickRow(brands, 2)
            // nextStartedActivity removes the intent it returns, so the later TV click reads a
            // fresh one.
            val brandIntent = shadowOf(host).nextStartedActivity
            assertEquals(SmartTvRemoteActivity::class.java.name, brandIntent.component!!.className)
            assertEquals(listOf("Sony", "Sony Bravia", 80, null),
                listOf("brand_name", "protocol", "port", "ip_address").map { brandIntent.extras!!.get(it) })

            // a second page whose view is gone before its scan answers
            val gone = SmartTvsFragment()
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, gone).commitNow()
            gone.requireView().findViewById<View>(IdRes.btnScanTvs).performClick()
            host.supportFragmentManager.beginTransaction().remove(gone).commitNow()

            root.findViewById<View>(IdRes.btnScanTvs).performClick()
            waitForToast("Found 1 smart TV(s)", seconds = 40)
            waitFor(3) { false } // the gone page's answer comes and finds no view
            // Compared as a list so a failure prints the collected throwables.
            assertEquals(emptyList<Throwable>(), crashes.toList())
            clickRow(root.findViewById(IdRes.recyclerViewDiscoveredTvs), 0)
            val tvIntent = shadowOf(host).nextStartedActivity
            // port and ip_address match the LOCATION URL of the SSDP reply.
            assertEquals(listOf("Samsung", "Samsung SmartThings", http.port, "127.0.0.1", "Samsung Smart TV", "Tizen"),
                listOf("brand_name", "protocol", "port", "ip_address", "tv_name", "model_name").map { tvIntent.extras!!.get(it) })
        } finally {
            // Closing the socket ends the daemon receive loop; restoring the handler keeps later
            // tests from feeding this list.
            ssdp.close(); http.shutdown()
            Thread.setDefaultUncaughtExceptionHandler(uncaught)
        }
    }

    /**
     * Builds the intent a chosen TV would carry, aimed at the loopback server on port.
     */
    private fun openRemote(brand: String, port: Int) = Robolectric.buildActivity(SmartTvRemoteActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SmartTvRemoteActivity::class.java)
            .putExtra("brand_name", brand).putExtra("protocol", "").putExtra("port", port)
            .putExtra("ip_address", "127.0.0.1").putExtra("tv_name", "$brand Smart TV").putExtra("model_name", "Linux")
    ).setup().get()

    /**
     * Only ACTION_DOWN is sent, so the test relies on the buttons acting on touch-down rather than
     * on click.
     */
    private fun press(activity: SmartTvRemoteActivity, button: Int) {
        activity.findViewById<View>(button).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
    }

    @Test
    fun remoteSendsPowerAndVolumeUpInEachBrandsProtocol() {
        // brand, server port (Sony always uses port 80), then path and body of connect, POWER and VOLUME_UP
        val cases = listOf(
            listOf("Samsung", 0, "/api/v2/", "\"ms.channel.connect\"", "/api/v2/", "\"DataOfCmd\":\"KEY_POWER\"", "/api/v2/", "\"DataOfCmd\":\"KEY_VOLUP\""),
            listOf("Sony", 80, "/sony/system", "\"getSystemInformation\"", "/sony/ircc", "AAAAAQAAAAEAAAAVAw==", "/sony/ircc", "AAAAAQAAAAEAAAASAw=="),
            listOf("Philips", 0, "/1/system", "", "/1/input/key", "{\"key\":\"Standby\"}", "/1/input/key", "{\"key\":\"VolumeUp\"}"))
        // For request i (0 connect, 1 POWER, 2 VOLUME_UP) the path is case[2 + 2 * i] and the body
        // text case[3 + 2 * i]; for i = 1 that is case[4] and case[5].
        for (case in cases) {
            val brand = case[0] as String
            val http = tv(case[1] as Int)
            try {
                val remote = openRemote(brand, http.port)
                waitForToast("Connected to $brand TV")
                press(remote, IdRes.btnPower)
                // Waiting for connect plus POWER before pressing VOLUME_UP keeps the three
                // requests in the order the loop checks.
                waitFor(10) { http.requestCount == 2 }
                press(remote, IdRes.btnVolumeUp)
                for (i in 0..2) {
                    // takeRequest gives requests in arrival order, or null after 10 s, which !!
                    // turns into a failure.
                    val request = http.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
                    assertEquals("$brand request $i", case[2 + 2 * i], request.path)
                    assertTrue("$brand request $i", request.body.readUtf8().contains(case[3 + 2 * i] as String))
                }
            } finally {
                http.shutdown()
            }
        }
    }

    @Test
    fun unsupportedBrandGetsItsMessage() {
        // No server is started on 8080, so the connect fails and the later press shows the brand
        // error instead.
        val remote = openRemote("Vizio", 8080)
        waitForToast("Failed to connect to TV")
        press(remote, IdRes.btnPower)
        waitForToast("Failed to send command: Unsupported TV brand: Vizio")
    }
}
