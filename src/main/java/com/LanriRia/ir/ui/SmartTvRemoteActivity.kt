/*
 * Remote control screen for one smart TV whose brand, protocol, port, logo URL and optional IP
 * address arrive as intent extras. onCreate reads those extras, fills the header and toolbar,
 * binds each button to a fixed command string, and only then builds the SmartTvTransmitter,
 * connecting at once when an IP is given. Pressing a button sends its command through the
 * transmitter and gives a 50 ms vibration, and failed sends are reported as toasts.
 */
package com.LanriRia.ir.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import com.LanriRia.ir.databinding.ActivitySmartTvRemoteBinding
import com.LanriRia.ir.transmitters.SmartTvTransmitter
import com.bumptech.glide.Glide

// SmartTvRemoteActivity.kt - Main remote control interface
class SmartTvRemoteActivity : BaseActivity() {



    private lateinit var binding: ActivitySmartTvRemoteBinding
    private var vibe:Vibrator? = null


    private var brandName: String = ""
    private var protocol: String = ""
    private var port: Int = 0
    private var logoUrl: String = ""

    private lateinit var smartTvTransmitter: SmartTvTransmitter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySmartTvRemoteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        vibe = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        getIntentData()
        setupUI()
        // Buttons can be bound before the transmitter exists because their listeners read
        // smartTvTransmitter only on a touch, which arrives after onCreate has returned.
        setupRemoteButtons()
        initializeTransmitter()
    }

    private fun getIntentData() {
        // Missing extras become empty strings and port 0, and these values are passed to the
        // transmitter as they are.
        brandName = intent.getStringExtra("brand_name") ?: ""
        protocol = intent.getStringExtra("protocol") ?: ""
        port = intent.getIntExtra("port", 0)
        logoUrl = intent.getStringExtra("logo_url") ?: ""
    }

    private fun setupUI() {
        binding.textBrandName.text = brandName
        binding.textProtocol.text = protocol

        // Load brand logo
        Glide.with(this)
            .load(logoUrl)
            .fitCenter()
            .into(binding.imageBrandLogo)

        // Setup toolbar
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = "$brandName Smart Remote"
        }
    }

    private fun initializeTransmitter() {
        // Built from the fields set in getIntentData, so that call must run first.
        smartTvTransmitter = SmartTvTransmitter(this, brandName, protocol, port)
        // A TV picked from the discovered list is connected to at once, so commands go to it.
        intent.getStringExtra("ip_address")?.let { ip ->
            smartTvTransmitter.connectToTv(ip) { _, message -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }
        }
    }

    private fun setupRemoteButtons() {
        with(binding) {
            // Power & Volume
            setupButtonWithFeedback(btnPower, "POWER")
            setupButtonWithFeedback(btnVolumeUp, "VOLUME_UP")
            setupButtonWithFeedback(btnVolumeDown, "VOLUME_DOWN")
            setupButtonWithFeedback(btnMute, "MUTE")

            // Channel
            setupButtonWithFeedback(btnChannelUp, "CHANNEL_UP")
            setupButtonWithFeedback(btnChannelDown, "CHANNEL_DOWN")

            // Navigation
            setupButtonWithFeedback(btnUp, "UP")
            setupButtonWithFeedback(btnDown, "DOWN")
            setupButtonWithFeedback(btnLeft, "LEFT")
            setupButtonWithFeedback(btnRight, "RIGHT")
            setupButtonWithFeedback(btnOk, "OK")

            // Menu & Navigation
            setupButtonWithFeedback(btnMenu, "MENU")
            setupButtonWithFeedback(btnHome, "HOME")
            setupButtonWithFeedback(btnBack, "BACK")

            // Number pad
            setupButtonWithFeedback(btn0, "0")
            setupButtonWithFeedback(btn1, "1")
            setupButtonWithFeedback(btn2, "2")
            setupButtonWithFeedback(btn3, "3")
            setupButtonWithFeedback(btn4, "4")
            setupButtonWithFeedback(btn5, "5")
            setupButtonWithFeedback(btn6, "6")
            setupButtonWithFeedback(btn7, "7")
            setupButtonWithFeedback(btn8, "8")
            setupButtonWithFeedback(btn9, "9")
        }
    }

    private fun setupButtonWithFeedback(button: View, command: String) {
        // A touch listener is used instead of a click listener so the command goes out as soon as
        // the finger lands; returning true consumes the event, so isPressed is set by hand to keep
        // the pressed look, and other actions such as moves return false.
        button.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.isPressed = true
                    sendCommand(command)
                    // API 26 and above use VibrationEffect for the 50 ms pulse; older versions
                    // fall back to the deprecated vibrate(long).
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibe?.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
                    } else {
                        @Suppress("DEPRECATION")
                        vibe?.vibrate(50)
                    }
                    true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    view.isPressed = false
                    true
                }
                else -> false
            }
        }
    }

    private fun sendCommand(command: String) {
        try {
            // The callback posts to the UI thread before touching the UI; successful sends show
            // nothing, while failures show the transmitter's message.
            smartTvTransmitter.sendCommand(command) { success, message ->
                runOnUiThread {
                    if (!success) {
                        Toast.makeText(this, "Failed to send command: $message", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } catch (e: Exception) {
            // Catches only exceptions thrown while starting the send, not failures reported later
            // through the callback.
            Toast.makeText(this, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Makes the toolbar up arrow enabled in setupUI act like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
