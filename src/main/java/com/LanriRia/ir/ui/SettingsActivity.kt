/*
 * Shows a language picker and the IR transmitter status, and applies a newly chosen language.
 * onCreate inflates the binding, pads the root for the system bars, creates the language and IR
 * managers, then fills the spinner and the status texts from them, so the managers must exist
 * before those two steps run. The spinner lists display names from languageManager's (code, name)
 * pairs, and the apply button maps the selected position back to a code in that same list. The IR
 * manager's cleanup is called when the activity is destroyed.
 */
package com.LanriRia.ir.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import app.res.ResString

import com.LanriRia.ir.databinding.ActivitySettingsBinding
import com.LanriRia.ir.manager.IrExtensionManager
import com.LanriRia.ir.utils.LanguageManager

import dagger.hilt.android.AndroidEntryPoint

// SettingsActivity - App settings and configuration
@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {
    private lateinit var binding: ActivitySettingsBinding
    private lateinit var irExtensionManager: IrExtensionManager
    private lateinit var languageManager: LanguageManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Apply window insets
        setupWindowInsets()

        // Both managers are lateinit and are read by setupLanguageSelection and refreshStatus
        // below, so creating them after those calls would throw
        // UninitializedPropertyAccessException.
        irExtensionManager = IrExtensionManager(this)
        languageManager = LanguageManager(this)

        setupViews()
        setupLanguageSelection()
        refreshStatus()
    }

    private fun setupWindowInsets() {
        // Pads the root by the system bar insets so content is not drawn under the status or
        // navigation bar, and hands the same insets back unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
            )
            insets
        }
    }


    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
    }

    private fun setupViews() {
        binding.btnApplyLanguage.setOnClickListener {
            applySelectedLanguage()
        }
    }

    private fun setupLanguageSelection() {
        val languages = languageManager.getAllLanguages()
        // Only the second element of each pair is shown; spinner position i stays tied to
        // languages[i], which applySelectedLanguage relies on.
        val displayNames = languages.map { it.second }

        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, displayNames).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        binding.spinnerLanguage.adapter = adapter

        // Set current selection
        val currentLang = languageManager.getCurrentLanguage()
        // indexOfFirst gives -1 when the saved code is not in the list, and the spinner then keeps
        // its default first entry; for example with [(en, English), (ar, Arabic)] and current code
        // ar, index 1 is selected.
        val currentIndex = languages.indexOfFirst { it.first == currentLang }
        if (currentIndex >= 0) {
            binding.spinnerLanguage.setSelection(currentIndex)
        }
    }

    private fun applySelectedLanguage() {
        // The list is fetched again and indexed by spinner position, so it must come back in the
        // same order as when the adapter was built.
        val languages = languageManager.getAllLanguages()
        val selectedPosition = binding.spinnerLanguage.selectedItemPosition

        // selectedItemPosition is -1 when nothing is selected, and the bounds check makes the
        // click do nothing in that case.
        if (selectedPosition >= 0 && selectedPosition < languages.size) {
            val (selectedLanguageCode, _) = languages[selectedPosition]

            // Choosing the language already in use only shows a toast and does not call
            // setLanguage.
            if (selectedLanguageCode != languageManager.getCurrentLanguage()) {
                // Show toast first
                Toast.makeText(this, getString(ResString.language_changed), Toast.LENGTH_SHORT).show()

                languageManager.setLanguage(selectedLanguageCode)
            } else {
                Toast.makeText(this, "Language is already selected", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun refreshActivityContent() {
        runOnUiThread {
            val isRTL = languageManager.getCurrentLanguage() == "ar"
            val layoutDirection = if (isRTL) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR

            // Update window level
            window?.decorView?.layoutDirection = layoutDirection

            // Update content view
            findViewById<View>(android.R.id.content)?.let { contentView ->
                contentView.layoutDirection = layoutDirection

                // Force refresh all TextViews
                forceRefreshAllText(contentView)
            }

            // Recreate language selection adapter
            setupLanguageSelection()

            Handler(Looper.getMainLooper()).postDelayed({
                recreate()
            }, 100)
        }
    }

    // Recursively update all text views to trigger string refresh
    private fun forceRefreshAllText(view: View) {
        when (view) {
            is TextView -> {
                // Clear text trick for string refresh
                val currentText = view.text
                view.text = ""
                view.text = currentText  // Re-set to trigger new string resolution
                view.invalidate()
            }
            is ViewGroup -> {
                // Recursively process children
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    forceRefreshAllText(child)  // Recursive call for nested views
                }
            }
        }
    }

    /**
     * Runs once from onCreate, so the texts reflect the transmitter state at the moment the screen
     * opened.
     */
    private fun refreshStatus() {
        val activeTransmitter = irExtensionManager.getActiveTransmitterName()
        binding.tvActiveTransmitter.text = "Active: $activeTransmitter"

        val hasTransmitter = irExtensionManager.hasIrEmitter()
        val status = if (hasTransmitter) "Ready" else "Not Available"
        binding.tvTransmitterStatus.text = "Status: $status"

        val available = irExtensionManager.getAvailableTransmitters()
        // An empty list gives a placeholder; otherwise names are shown one per line, so [A, B]
        // becomes A and B on two lines.
        val availableText = if (available.isEmpty()) {
            "No transmitters available"
        } else {
            available.joinToString("\n")
        }
        binding.tvAvailableTransmitters.text = availableText

        val irAvailable = irExtensionManager.hasIrEmitter()
        binding.tvIrAvailable.text = if (irAvailable) "IR Available: Yes" else "IR Available: No"
        val color = if (irAvailable) {
            android.R.color.holo_green_dark
        } else {
            android.R.color.holo_red_dark
        }
        // The color resource is resolved to an ARGB int against this context before it is set as
        // the text color.
        val colorInt: Int = ContextCompat.getColor(this, color)
        binding.tvIrAvailable.setTextColor(colorInt)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls the IR manager's cleanup once the activity is being destroyed.
        irExtensionManager.cleanup()
    }
}
