/*
 * Records first-run completion as one boolean in the "app_prefs" preferences file.
 */
package com.LanriRia.ir.data

import android.content.Context

object OnboardingManager {
    private const val PREF_NAME = "app_prefs"
    private const val KEY_FIRST_RUN = "first_run"

    /**
     * Returns true until setFirstRunDone has stored false.
     */
    fun isFirstRun(context: Context): Boolean {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return prefs.getBoolean(KEY_FIRST_RUN, true)
    }

    fun setFirstRunDone(context: Context) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        prefs.edit().putBoolean(KEY_FIRST_RUN, false).apply()
    }
}
