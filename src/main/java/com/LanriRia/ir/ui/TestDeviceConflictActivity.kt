/*
 * Builds a test screen in code that shows the current user id, registers a conflict callback with
 * AuthManager, and lets the user overwrite the stored device id and rerun initializeAuth to
 * provoke that callback. onCreate must run first, because it creates statusText before either the
 * callback or the button handler writes to it. Both of those add lines to the existing status text
 * rather than replacing it, so repeated runs keep piling up messages.
 */
package com.LanriRia.ir.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.LanriRia.ir.data.AuthManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A test activity to demonstrate the device conflict detection functionality.
 * This simulates a second device login.
 */
@AndroidEntryPoint
class TestDeviceConflictActivity : Hilt_TestDeviceConflictActivity() {
    
    @Inject
    lateinit var authManager: AuthManager
    
    private lateinit var statusText: TextView
    private lateinit var simulateButton: Button
    
    @SuppressLint("SetTextI18n", "MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Create a simple layout programmatically for testing
        val layout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(50, 50, 50, 50)
        }
        
        statusText = TextView(this).apply {
            // take(8) shows only the first eight characters of the id; if getCurrentUserId returns
            // null, the ?. chain yields null and the template prints "null...".
            text = "Device Conflict Test\n\nCurrent User: ${authManager.getCurrentUserId()?.take(8)}..."
            textSize = 16f
            setPadding(0, 0, 0, 50)
        }
        
        simulateButton = Button(this).apply {
            text = "Simulate Device Conflict"
            setOnClickListener {
                simulateDeviceConflict()
            }
        }
        
        layout.addView(statusText)
        layout.addView(simulateButton)
        setContentView(layout)
        
        // Start listening for device conflicts
        authManager.startDeviceConflictListener {
            // This callback will be triggered when a conflict is detected
            runOnUiThread {
                Toast.makeText(this, "DEVICE CONFLICT DETECTED!", Toast.LENGTH_LONG).show()
                statusText.text = statusText.text.toString() + 
                    "\n\n\uD83D\uDEA8 DEVICE CONFLICT DETECTED! \uD83D\uDEA8\n" +
                    "This device is no longer active."
            }
        }
    }
    
    @SuppressLint("SetTextI18n")
    private fun simulateDeviceConflict() {
        // The main dispatcher keeps the Toasts and statusText updates after initializeAuth on the
        // UI thread.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Simulate a new device by generating a new device ID
                val prefs = getSharedPreferences("auth_prefs", MODE_PRIVATE)
                // Stores an id such as simulated_device_123456 under "device_id" in the
                // "auth_prefs" file; apply() updates the in-memory copy at once, so the getString
                // below reads the new value.
                prefs.edit()
                    .putString("device_id", "simulated_device_${System.currentTimeMillis()}")
                    .apply()
                
                // Perform a new login (this should trigger the conflict)
                val result = authManager.initializeAuth()
                
                if (result) {
                    Toast.makeText(this@TestDeviceConflictActivity, "Simulated new device login", Toast.LENGTH_SHORT).show()
                    statusText.text = statusText.text.toString() + 
                        "\n\nSimulated new device login with ID: ${prefs.getString("device_id", "unknown")?.take(8)}..."
                } else {
                    Toast.makeText(this@TestDeviceConflictActivity, "Failed to simulate device conflict", Toast.LENGTH_SHORT).show()
                }
                
            } catch (e: Exception) {
                Toast.makeText(this@TestDeviceConflictActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
