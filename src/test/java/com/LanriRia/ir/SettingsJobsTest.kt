/*
 * Exercises the settings screens end to end under Robolectric. On the general settings screen it
 * covers the transmitter status texts and the language choice. On the IR extension screen it
 * covers WiFi and Bluetooth bridge setup. State passes through IrExtensionSettings, which reads
 * and writes preferences, and through the "language_preferences" file. Values written before an
 * activity is built therefore show in its texts, and changes made behind a screen appear after a
 * refresh. Clicks idle the main looper so that toasts and text updates are visible at once.
 */
package com.LanriRia.ir

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.LanriRia.ir.data.IrExtensionSettings
import com.LanriRia.ir.ui.IrExtensionSettingsActivity
import com.LanriRia.ir.ui.MainActivity
import com.LanriRia.ir.ui.SettingsActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * An Activity extension so each screen reads as screen.click(id); idle() runs every task that
     * is due on the main looper.
     */
    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    // J11: transmitter status texts; Arabic chosen, stored, applied right-to-left, app restarted;
    // choosing the current language again only says so.
    @Test
    fun settingsShowsTransmitterAndAppliesChosenLanguage() {
        // Written before the activity is built, so the first onCreate already shows the WiFi
        // bridge as active and ready.
        IrExtensionSettings(app).apply { preferredTransmitterType = "WiFi"; wifiIpAddress = "127.0.0.1" }
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals("Active: WiFi Bridge (127.0.0.1)", settings.text(R.id.tv_active_transmitter))
        assertEquals("Status: Ready", settings.text(R.id.tv_transmitter_status))
        assertEquals("WiFi Bridge (127.0.0.1)", settings.text(R.id.tv_available_transmitters))
        assertEquals("IR Available: Yes", settings.text(R.id.tv_ir_available))

        val spinner = settings.findViewById<Spinner>(R.id.spinner_language)
        // Entries are listed by their native names; index 2 is the right-to-left language chosen
        // below.
        assertEquals(listOf("English", "Français", "العربية", "हिंदी", "中文"), (0 until spinner.count).map { spinner.getItemAtPosition(it) })
        spinner.setSelection(2)
        settings.click(R.id.btn_apply_language)
        assertEquals("Language changed", ShadowToast.getTextOfLatestToast())
        assertEquals("ar", app.getSharedPreferences("language_preferences", 0).getString("selected_language", null))
        // Locale and layout direction take effect on this activity at once, before the restart.
        assertEquals("ar", settings.resources.configuration.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_RTL, settings.window.decorView.layoutDirection)
        // Advancing 100 ms lets the delayed restart run: MainActivity is started and settings is
        // finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(MainActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
        assertTrue(settings.isFinishing)

        val again = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // A new screen restores the stored choice at index 2, and applying it again only shows a
        // toast.
        assertEquals(2, again.findViewById<Spinner>(R.id.spinner_language).selectedItemPosition)
        again.click(R.id.btn_apply_language)
        assertEquals("Language is already selected", ShadowToast.getTextOfLatestToast())
    }

    // J12: WiFi bridge chosen and saved (blank port -> 80); paired devices listed once Bluetooth
    // access is granted, one saved and chosen; refresh shows a change made elsewhere.
    @Test
    fun bridgeSettingsChooseSaveListAndRefresh() {
        // Bluetooth is enabled with one bonded device before the screen starts, so the later scan
        // can list it.
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        val dongle = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")
        shadowOf(dongle).setName("IR Dongle")
        shadowOf(adapter).setBondedDevices(setOf(dongle))
        val screen = Robolectric.buildActivity(IrExtensionSettingsActivity::class.java).setup().get()
        val settings = IrExtensionSettings(app)

        screen.click(R.id.radioWifi)
        assertEquals("WiFi", settings.preferredTransmitterType)
        // The port field is left blank, which the save stores as 80.
        screen.findViewById<EditText>(R.id.etWifiIp).setText("127.0.0.1")
        screen.click(R.id.btnSaveWifi)
        assertEquals("WiFi IR bridge configured", ShadowToast.getTextOfLatestToast())
        assertEquals("127.0.0.1" to 80, settings.wifiIpAddress to settings.wifiPort)
        assertEquals("Active: WiFi Bridge (127.0.0.1)", screen.text(R.id.tvActiveTransmitter))
        assertEquals("Status: Ready", screen.text(R.id.tvTransmitterStatus))

        // The scan asks for BLUETOOTH_CONNECT. Robolectric records the request without answering
        // it, so the test grants the permission and calls the result callback itself.
        screen.click(R.id.btnScanBluetooth)
        val request = shadowOf(screen).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.BLUETOOTH_CONNECT), request.requestedPermissions)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val devices = screen.findViewById<Spinner>(R.id.spinnerBluetoothDevices)
        assertEquals(listOf("IR Dongle (00:11:22:33:44:55)"), (0 until devices.count).map { devices.getItemAtPosition(it) })
        screen.click(R.id.btnSaveBluetooth)
        assertEquals("Bluetooth IR dongle configured", ShadowToast.getTextOfLatestToast())
        // Choosing the Bluetooth radio after the save makes it the preferred type; both bridges
        // are then listed as available, WiFi first.
        screen.click(R.id.radioBluetooth)
        assertEquals("Bluetooth" to "00:11:22:33:44:55", settings.preferredTransmitterType to settings.bluetoothDeviceAddress)
        assertEquals("Active: Bluetooth Bridge (00:11:22:33:44:55)", screen.text(R.id.tvActiveTransmitter))
        assertEquals("WiFi Bridge (127.0.0.1)\nBluetooth Bridge (00:11:22:33:44:55)", screen.text(R.id.tvAvailableTransmitters))

        // The address is cleared behind the screen; refresh re-reads the settings and reports both
        // the status and IR as not available.
        settings.bluetoothDeviceAddress = ""
        screen.click(R.id.btnRefreshStatus)
        assertEquals("Status: Not Available", screen.text(R.id.tvTransmitterStatus))
        assertEquals("IR Available: No", screen.text(R.id.tvIrAvailable))
    }
}
