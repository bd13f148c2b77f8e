/*
 * Makes every activity that extends it follow the language stored by LanguageManager.
 * attachBaseContext wraps the base context in a configuration carrying that locale and its layout
 * direction. onCreate and onConfigurationChanged call applyLanguage again, and a configuration
 * change also resets the layout direction by hand. The activity draws edge to edge, and each
 * setContentView installs an insets listener that pads the content view.
 */
package com.LanriRia.ir.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.LanriRia.ir.utils.LanguageManager
import java.util.Locale

open class BaseActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate, so onConfigurationChanged depends on onCreate having run first.
     */
    private lateinit var languageManager: LanguageManager

    /**
     * Any code not listed, including "en", falls back to Locale.ENGLISH; for example "zh" yields
     * Simplified script with region CN.
     */
    private fun createLocaleForLanguage(languageCode: String): Locale {
        return when (languageCode) {
            "ar" -> Locale.Builder().setLanguage("ar").setRegion("SA").build()
            "zh" -> Locale.Builder().setLanguage("zh").setRegion("CN").setScript("Hans").build()
            "hi" -> Locale.Builder().setLanguage("hi").setRegion("IN").build()
            "fr" -> Locale.Builder().setLanguage("fr").setRegion("FR").build()
            else -> Locale.ENGLISH
        }
    }

    /**
     * Arabic is the only right-to-left language here; attachBaseContext instead takes the
     * direction from the locale itself.
     */
    private fun isRTL(languageCode: String): Boolean = languageCode == "ar"

    private fun setupWindowInsets() {
        findViewById<View>(android.R.id.content)?.let { contentView ->
            ViewCompat.setOnApplyWindowInsetsListener(contentView) { view, windowInsets ->
                val systemBars: Insets =
                    windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                val displayCutout: Insets =
                    windowInsets.getInsets(WindowInsetsCompat.Type.displayCutout())
                // Top padding stays 0 so content runs under the status bar; each other side takes
                // the larger inset, e.g. left bar 0 and cutout 80 gives 80.
                view.setPadding(
                    maxOf(systemBars.left, displayCutout.left),
                    0,
                    maxOf(systemBars.right, displayCutout.right),
                    maxOf(systemBars.bottom, displayCutout.bottom)
                )
                // The insets are returned unconsumed, so child views still receive them.
                windowInsets
            }
        }
    }

    private fun updateContextLocale(context: Context, languageCode: String): Context {
        val locale = createLocaleForLanguage(languageCode)
        // Changes the process-wide default locale, which also affects formatting outside this
        // activity.
        Locale.setDefault(locale)
        // Copies the configuration so the original context's resources are not modified.
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        return context.createConfigurationContext(config)
    }

    override fun attachBaseContext(newBase: Context?) {
        if (newBase != null) {
            // A fresh LanguageManager is built from newBase because this runs before onCreate has
            // set the field.
            val languageCode = LanguageManager(newBase).getCurrentLanguage()
            val updatedContext = updateContextLocale(newBase, languageCode)
            super.attachBaseContext(updatedContext)
        } else {
            super.attachBaseContext(newBase)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        languageManager.applyLanguage()
        runOnUiThread {
            val layoutDirection =
                if (isRTL(languageManager.getCurrentLanguage())) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
            window?.decorView?.layoutDirection = layoutDirection
            findViewById<View>(android.R.id.content)?.layoutDirection = layoutDirection
            findViewById<View>(android.R.id.content)?.invalidate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        languageManager = LanguageManager(this)
        languageManager.applyLanguage()
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // The listener needs the new content view, so it is installed after every setContentView
        // and replaces any earlier one.
        setupWindowInsets()
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        setupWindowInsets()
    }
}
