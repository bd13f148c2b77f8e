package com.LanriRia.ir

import com.LanriRia.ir.data.IrExtensionSettings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsRulesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun storedTransmitterNamesAreMigratedToCanonicalOnes() {
        val prefs = context.getSharedPreferences("ir_extension_settings", 0)
        val settings = IrExtensionSettings(context)
        for ((stored, canonical) in listOf("Matériel" to "Hardware", "\u0648\u0627\u064a \u0641\u0627\u064a" to "WiFi", "USB" to "USB")) {
            prefs.edit().putString("preferred_transmitter_type", stored).commit()
            assertEquals(canonical, settings.preferredTransmitterType)
            assertEquals(canonical, prefs.getString("preferred_transmitter_type", null))
        }
    }
}
