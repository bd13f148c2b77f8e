/*
 * Checks the rules around stored transmitter settings. Reading preferred_transmitter_type turns a
 * known non-canonical stored value into its canonical name and writes that name back to the same
 * preferences. The IR extension screen refuses IP addresses and Bluetooth actions it cannot carry
 * out, with a toast for each refusal, and stores neither an address nor a device.
 */
package com.LanriRia.ir

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.LanriRia.ir.data.IrExtensionSettings
import com.LanriRia.ir.ui.IrExtensionSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsRulesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun storedTransmitterNamesAreMigratedToCanonicalOnes() {
        val prefs = context.getSharedPreferences("ir_extension_settings", 0)
        val settings = IrExtensionSettings(context)
        // Each pair is a stored value and what the getter must return and write back. The French
        // word becomes "Hardware", the escaped string becomes "WiFi", and "USB", already
        // canonical, stays.
        for ((stored, canonical) in listOf("Matériel" to "Hardware", "\u0648\u0627\u064a \u0641\u0627\u064a" to "WiFi", "USB" to "USB")) {
            // commit rather than apply, so the write is done before the getter reads.
            prefs.edit().putString("preferred_transmitter_type", stored).commit()
            assertEquals(canonical, settings.preferredTransmitterType)
            assertEquals(canonical, prefs.getString("preferred_transmitter_type", null))
        }
    }

    @Test
    fun bridgeSettingsRefuseWhatCannotBeSaved() {
        val screen = Robolectric.buildActivity(IrExtensionSettingsActivity::class.java).setup().get()
        val settings = IrExtensionSettings(context)
        val ip = screen.findViewById<EditText>(R.id.etWifiIp)
        val port = screen.findViewById<EditText>(R.id.etWifiPort)
        fun click(id: Int): String? {
            screen.findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return ShadowToast.getTextOfLatestToast()
        }

        val invalid = "Please enter a valid IP address (e.g., 192.168.1.100)"
        // A lone space gets the empty-address toast; three parts, an octet over 255 and a
        // non-digit part each get the invalid-address toast.
        for ((input, toast) in listOf(" " to "Please enter IP address", "10.0.0" to invalid, "10.0.0.256" to invalid, "10.0.x.1" to invalid)) {
            ip.setText(input)
            assertEquals(toast, click(R.id.btnSaveWifi))
        }
        // None of the refused inputs reached storage.
        assertEquals("", settings.wifiIpAddress)
        ip.setText("127.0.0.1")
        // A non-numeric port falls back to 80, while 8081 is kept.
        for ((input, saved) in listOf("abc" to 80, "8081" to 8081)) {
            port.setText(input)
            click(R.id.btnSaveWifi)
            assertEquals(saved, settings.wifiPort)
        }

        // Saving with no device chosen is refused, and scanning with Bluetooth off asks for it to
        // be enabled.
        assertEquals("Please select a Bluetooth device", click(R.id.btnSaveBluetooth))
        assertEquals("Please enable Bluetooth", click(R.id.btnScanBluetooth))
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // A denied BLUETOOTH_CONNECT result, delivered by hand, shows the permission toast.
        screen.onRequestPermissionsResult(1001, arrayOf(Manifest.permission.BLUETOOTH_CONNECT), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("Bluetooth permission required", ShadowToast.getTextOfLatestToast())
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        // With permission granted and Bluetooth on but no bonded devices, the scan reports none
        // and the address stays empty.
        assertEquals("No paired Bluetooth devices found", click(R.id.btnScanBluetooth))
        assertEquals("", settings.bluetoothDeviceAddress)
    }
}
