/*
 * Stores a chosen language code in private SharedPreferences and pushes the matching Locale into
 * this context's resources. setLanguage, setLanguageWithRecreate and applyLanguage all save or
 * read the code and then call updateLocale. When the context is an Activity, updateLocale also
 * sets the layout direction on the open views and re-sets TextView text on the UI thread.
 * setLanguage then restarts MainActivity in a cleared task after 100 ms, while
 * setLanguageWithRecreate recreates the current Activity instead. Codes other than the five
 * constants get the English locale and display name.
 */
package com.LanriRia.ir.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.LanriRia.ir.ui.MainActivity
import java.util.Locale

class LanguageManager(private val context: Context) {

    companion object {
        private const val PREF_NAME = "language_preferences"
        private const val KEY_LANGUAGE = "selected_language"

        const val LANGUAGE_ENGLISH = "en"
        const val LANGUAGE_FRENCH = "fr"
        const val LANGUAGE_ARABIC = "ar"
        const val LANGUAGE_HINDI = "hi"
        const val LANGUAGE_CHINESE = "zh"
    }

    private val preferences: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    fun getCurrentLanguage(): String {
        // English is the default when nothing is saved, and the elvis operator covers a null from
        // the platform getString.
        return preferences.getString(KEY_LANGUAGE, LANGUAGE_ENGLISH) ?: LANGUAGE_ENGLISH
    }

    fun setLanguage(languageCode: String) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so getCurrentLanguage sees the new code straight away.
        preferences.edit().putString(KEY_LANGUAGE, languageCode).apply()
        updateLocale(languageCode, false)

        // Restart MainActivity in a fresh task after a short delay
        if (context is Activity) {
            context.runOnUiThread {
                Handler(Looper.getMainLooper()).postDelayed({
                    val intent = Intent(context, MainActivity::class.java)
                    // NEW_TASK with CLEAR_TASK empties the current task, so MainActivity starts as
                    // its only activity and finish() closes the caller.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    context.startActivity(intent)
                    context.finish()
                }, 100)
            }
        }
    }

    fun applyLanguage() {
        val currentLanguage = getCurrentLanguage()
        // Passing false means no recreate, so this only reapplies the saved code to resources and
        // to any open views.
        updateLocale(currentLanguage, false)
    }

    fun setLanguageWithRecreate(languageCode: String) {
        preferences.edit().putString(KEY_LANGUAGE, languageCode).apply()
        // Unlike setLanguage, this keeps the same task and only rebuilds the calling Activity
        // through updateLocale.
        updateLocale(languageCode, true)
    }

    fun updateLocale(languageCode: String, forceRecreate: Boolean = false) {
        val locale = createLocaleForLanguage(languageCode)

        // setDefault changes the default Locale for the whole process, not just this context.
        Locale.setDefault(locale)
        // The current configuration is copied, so it changes only through updateConfiguration
        // below.
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        // Layout direction follows the locale, so ar gives RTL in the configuration.
        config.setLayoutDirection(locale)

        val resources = context.resources
        resources.updateConfiguration(config, resources.displayMetrics)

        // Apply the layout direction to the current view hierarchy
        if (context is Activity) {
            context.runOnUiThread {
                val isRtl = isRTL(languageCode)
                val layoutDir = if (isRtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR

                // Views that are already inflated keep their layout direction, so the decor view
                // and the content tree are set by hand.
                context.window?.decorView?.layoutDirection = layoutDir

                context.findViewById<View>(android.R.id.content)?.let { contentView ->
                    applyLayoutDirectionRecursively(contentView, layoutDir)
                    contentView.invalidate()
                    contentView.requestLayout()
                }

                // Force text refresh
                context.window?.decorView?.let { decorView ->
                    forceTextRefresh(decorView)
                }
            }
        }

        // This runs after the UI-thread block has been posted or run.
        if (forceRecreate && context is Activity) {
            context.recreate()
        }
    }

    // Re-sets the text of every TextView in the hierarchy
    private fun forceTextRefresh(view: View) {
        when (view) {
            is TextView -> {
                // Store the current text
                val currentText = view.text

                // Clear and reset
                view.text = ""
                // The same CharSequence is put back, so text from resources is not reloaded here
                // and the words shown do not change.
                view.text = currentText

                // Force invalidate
                view.invalidate()
            }
            is ViewGroup -> {
                // Depth-first walk; each TextView inside a ViewGroup is reached through its
                // parent.
                for (i in 0 until view.childCount) {
                    forceTextRefresh(view.getChildAt(i))
                }
            }
        }
    }

    private fun createLocaleForLanguage(languageCode: String): Locale {
        return when (languageCode) {
            LANGUAGE_CHINESE -> {
                // For example, "zh" becomes the locale zh-Hans-CN.
                Locale.Builder()
                    .setLanguage("zh")
                    .setRegion("CN")
                    .setScript("Hans")
                    .build()
            }
            LANGUAGE_HINDI -> {
                Locale.Builder()
                    .setLanguage("hi")
                    .setRegion("IN")
                    .build()
            }
            LANGUAGE_ARABIC -> {
                Locale.Builder()
                    .setLanguage("ar")
                    .setRegion("SA")
                    .build()
            }
            LANGUAGE_FRENCH -> {
                Locale.Builder()
                    .setLanguage("fr")
                    .setRegion("FR")
                    .build()
            }
            // English has no region; an unknown code such as "de" also lands on Locale.ENGLISH.
            LANGUAGE_ENGLISH -> Locale.ENGLISH
            else -> Locale.ENGLISH
        }
    }

    private fun applyLayoutDirectionRecursively(view: View, layoutDirection: Int) {
        // Each view gets the direction set directly, not only through inheritance from its parent.
        view.layoutDirection = layoutDirection

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                applyLayoutDirectionRecursively(view.getChildAt(i), layoutDirection)
            }
        }
    }

    fun getLanguageDisplayName(languageCode: String): String {
        // Unknown codes show "English", matching the locale fallback.
        return when (languageCode) {
            LANGUAGE_ENGLISH -> "English"
            LANGUAGE_FRENCH -> "Français"
            LANGUAGE_ARABIC -> "العربية"
            LANGUAGE_HINDI -> "हिंदी"
            LANGUAGE_CHINESE -> "中文"
            else -> "English"
        }
    }

    private fun isRTL(languageCode: String): Boolean {
        // Arabic is the only one of the five codes that is laid out right to left.
        return languageCode == LANGUAGE_ARABIC
    }

    fun getAllLanguages(): List<Pair<String, String>> {
        // These names repeat those in getLanguageDisplayName, so both must change together.
        return listOf(
            LANGUAGE_ENGLISH to "English",
            LANGUAGE_FRENCH to "Français",
            LANGUAGE_ARABIC to "العربية",
            LANGUAGE_HINDI to "हिंदी",
            LANGUAGE_CHINESE to "中文"
        )
    }
}
