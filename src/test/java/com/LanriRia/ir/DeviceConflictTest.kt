/*
 * Waits for the app start to sign in and store this device's id under user_devices/<uid>/deviceId.
 * It then presses TestDeviceConflictActivity's button, which writes a simulated id in its place.
 * The screen must then show the conflict in its text and in a toast. Both waits poll with a
 * 500-step limit, because the writes finish off the test thread.
 */
package com.LanriRia.ir

import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.LanriRia.ir.myApplication.MyApplication
import com.LanriRia.ir.ui.TestDeviceConflictActivity
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DeviceConflictTest {

    @Test
    fun aSecondDeviceOfTheSameUserIsReportedAsAConflict() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // the start signs in anonymously and registers this device in the background
        val devices = FirebaseDatabase.getInstance().getReference("user_devices")
        // Mode 0 is MODE_PRIVATE; "device_id" here is the id the app generated and kept for this
        // device.
        val prefs = app.getSharedPreferences("auth_prefs", 0)
        var uid: String? = null
        var registered: String? = null
        // Polls up to 500 times, 10 ms apart, and stops once the stored id matches the saved one.
        // If the loop runs out, the assertion below fails instead.
        for (i in 0 until 500) {
            uid = app.authManager.getCurrentUserId()
            // runBlocking with await turns the database Task into a blocking read; while there is
            // no user id yet, registered stays null.
            registered = uid?.let { runBlocking { devices.child(it).child("deviceId").get().await().getValue(String::class.java) } }
            if (registered != null && registered == prefs.getString("device_id", null)) break
            Thread.sleep(10)
        }
        assertEquals(prefs.getString("device_id", null), registered)

        val activity = Robolectric.buildActivity(TestDeviceConflictActivity::class.java).setup().get()
        // The activity's views have no ids, so they are reached by position: child 0 is the status
        // text and child 1 the button.
        val layout = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        (layout.getChildAt(1) as Button).performClick()
        for (i in 0 until 500) {
            // Each pass drains the main looper so that callbacks posted from background work can
            // update the status text.
            shadowOf(Looper.getMainLooper()).idle()
            if ((layout.getChildAt(0) as TextView).text.contains("CONFLICT")) break
            Thread.sleep(10)
        }
        registered = runBlocking { devices.child(uid!!).child("deviceId").get().await().getValue(String::class.java) }
        // The "simulated_device_" prefix shows that the button's write replaced this device's own
        // id.
        assertTrue(registered!!.startsWith("simulated_device_"))
        assertTrue((layout.getChildAt(0) as TextView).text.contains("This device is no longer active."))
        assertTrue(ShadowToast.showedToast("DEVICE CONFLICT DETECTED!"))
    }
}
