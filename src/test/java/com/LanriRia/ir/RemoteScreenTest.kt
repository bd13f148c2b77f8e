/*
 * Opens RemoteActivity for one prototype at a time and checks which IR timings each button sends.
 * Timings go through the shadowed built-in emitter, or as JSON to an HTTP bridge when the settings
 * choose the Wi-Fi transmitter. Expected timings come from the same database entries the screen
 * reads, converted here by the Pronto rule or taken as raw numbers. The shadow's shared sent list
 * is cleared before each test.
 */
package com.LanriRia.ir

import android.content.Intent
import android.os.Looper
import android.view.View
import app.res.IdRes
import com.LanriRia.ir.data.IrExtensionSettings
import com.LanriRia.ir.ui.RemoteActivity
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [IrBlasterShadow::class])
class RemoteScreenTest {
    companion object {
        /** RC5 0x20C as the first press sends it: start bits 1 1, toggle 0, address 01000, command 001100, in 889 µs Manchester halves. */
        val RC5_20C = listOf(889, 889, 1778, 889, 889, 1778, 1778, 889, 889, 889, 889, 889, 889, 889, 889, 1778, 889, 889, 1778, 889, 889, 889)
    }

    @Before
    fun clear() = IrBlasterShadow.sent.clear()

    private fun open(prototype: String): RemoteActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), RemoteActivity::class.java)
            .putExtra("name", "Remote $prototype").putExtra("prototype", prototype)
        val activity = Robolectric.buildActivity(RemoteActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun press(activity: RemoteActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the key's code string synchronously; a missing key fails the !!.
     */
    private fun code(prototype: String, key: String) = runBlocking {
        FirebaseDatabase.getInstance().getReference("Prototype/$prototype/$key").get().await().getValue(String::class.java)!!
    }

    /** Pronto lengths are carrier periods: 26 µs at word 1 = 006D. */
    private fun pronto(code: String) = code.split(" ").drop(4).map { it.toInt(16) * 26 }

    @Test
    fun eachButtonSendsItsOwnCodeThroughTheBuiltInBlaster() {
        val activity = open("samsung_tv_1")
        assertEquals("Remote samsung_tv_1", activity.findViewById<android.widget.TextView>(IdRes.textView).text)
        press(activity, IdRes.powerbutton)
        press(activity, IdRes.buttonvolumeup)
        press(activity, IdRes.buttonNumbers)
        assertEquals(View.VISIBLE, activity.findViewById<View>(IdRes.viewCardNumber).visibility)
        press(activity, IdRes.buttonOne)
        press(activity, IdRes.buttonNetflix) // no code for it
        // Only three sends: the button with no code adds nothing, and the numbers button only
        // shows the keypad card. The power button's key is power.
        assertEquals(listOf("power", "buttonvolumeup", "buttonOne").map { 38000 to pronto(code("samsung_tv_1", it)) }, IrBlasterShadow.sent)

        press(activity, IdRes.backIcon)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theWifiBridgeGetsTheSameTimingsAsJson() {
        val server = MockWebServer()
        // One empty 200 response is queued for the single POST that one press makes.
        server.enqueue(MockResponse())
        server.start()
        // The settings are written before the screen opens, so the screen picks up the Wi-Fi
        // choice.
        IrExtensionSettings(RuntimeEnvironment.getApplication()).apply {
            preferredTransmitterType = IrExtensionSettings.TRANSMITTER_WIFI
            wifiIpAddress = "127.0.0.1"
            wifiPort = server.port
        }
        press(open("samsung_tv_1"), IdRes.powerbutton)
        // Waits up to five seconds for the request; a null result fails the !!.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/transmit", request.path)
        val json = org.json.JSONObject(request.body.readUtf8())
        assertEquals(38000, json.getInt("frequency"))
        val pattern = json.getJSONArray("pattern")
        assertEquals(pronto(code("samsung_tv_1", "power")), (0 until pattern.length()).map { pattern.getInt(it) })
        // A bridge send does not also use the built-in emitter.
        assertTrue(IrBlasterShadow.sent.isEmpty())
        server.shutdown()
    }

    @Test
    fun rawRc5AndTwoPartCodesAreConvertedByTheirType() {
        press(open("sony_tv_1"), IdRes.powerbutton)
        // This prototype's code is plain decimal durations separated by spaces, sent unchanged at
        // 38 kHz.
        assertEquals(38000 to code("sony_tv_1", "power").split(" ").map { it.toInt() }, IrBlasterShadow.sent.last())

        val rc5 = open("starsat_rec_1")
        press(rc5, IdRes.powerbutton)
        press(rc5, IdRes.powerbutton)
        // The last two entries are the two presses on this screen.
        val (first, second) = IrBlasterShadow.sent.takeLast(2)
        // RC5 goes out at 36 kHz.
        assertEquals(36000, first.first)
        assertEquals(RC5_20C, first.second)
        assertTrue(first.second != second.second) // the toggle bit flipped
        assertEquals(27 * 889, second.second.sum()) // 14 bits less the leading off half

        // "a|b": the parts go out in turn
        val lg = open("lg_tv_1")
        // A code containing | holds two Pronto codes. Each press sends the next part and wraps
        // back to the first after the last.
        val parts = code("lg_tv_1", "power").split("|").map { pronto(it.trim()) }
        repeat(3) { press(lg, IdRes.powerbutton) }
        assertEquals(listOf(parts[0], parts[1], parts[0]), IrBlasterShadow.sent.takeLast(3).map { it.second })
    }
}
