/*
 * Application entry point whose PremiumManager and AuthManager are injected by Hilt during
 * super.onCreate(). Startup sets the static handles and registers with the process lifecycle. It
 * then initializes AdMob with a test-device list, configures RevenueCat, and starts premium status
 * and authentication, delaying those last two by one second on vivo devices. Authentication runs
 * on an IO coroutine and then listens for device conflicts. The base context is wrapped with the
 * saved language from LanguageManager before onCreate runs.
 */
package com.LanriRia.ir.myApplication

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner

import com.LanriRia.ir.data.AuthManager
import com.LanriRia.ir.data.PremiumManager
import com.LanriRia.ir.utils.LanguageManager
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration

import dagger.hilt.android.HiltAndroidApp

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltAndroidApp
class MyApplication : Hilt_MyApplication(), LifecycleObserver {

    private val LOG_TAG = "MyApplication"

    /**
     * Filled during super.onCreate(), so it must not be read before that call or from
     * attachBaseContext.
     */
    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var authManager: AuthManager

    private var currentActivity: Activity? = null

    override fun onCreate() {
        super.onCreate()
        Log.d(LOG_TAG, "onCreate called")

        mInstance = this
        mContext = applicationContext
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        appContext = applicationContext

        // ============================================
        // ⭐ Ad Mob Initialization
        // ============================================
        MobileAds.initialize(this) { initializationStatus ->
            Log.d(LOG_TAG, "AdMob initialized: $initializationStatus")
        }
        // Requests from devices whose IDs are in this list are served test ads.
        val testDeviceIds = listOf("TEST_DEVICE_ID_PLACEHOLDER")
        val configuration = RequestConfiguration.Builder()
            .setTestDeviceIds(testDeviceIds)
            .build()
        MobileAds.setRequestConfiguration(configuration)

        // ============================================
        // ⭐ Revenue Cat Initialization
        // ============================================
        Purchases.logLevel = LogLevel.DEBUG
        // Purchases must be configured before any other Purchases call in the process.
        Purchases.configure(
            PurchasesConfiguration.Builder(this, "REVENUECAT_API_KEY_PLACEHOLDER").build()
        )
        // ============================================
        // ⭐ Vivo Handling
        // ============================================
        val isVivo = Build.MANUFACTURER.equals("vivo", ignoreCase = true) || Build.BRAND.equals("vivo", ignoreCase = true)

        // Vivo is matched by manufacturer or brand, ignoring case. There, both steps are posted to
        // the main looper 1000 ms later; elsewhere they run synchronously inside onCreate. Both
        // branches keep the same order.
        if (isVivo) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                premiumManager.initializePremiumStatus()

                // ⭐ مقداردهی Authentication برای Vivo
                initializeAuthentication()
            }, 1000)
        } else {
            premiumManager.initializePremiumStatus()

            // ⭐ مقداردهی Authentication
            initializeAuthentication()
        }
    }

    // ⭐ متد مقداردهی Authentication
    private fun initializeAuthentication() {
        Log.d(LOG_TAG, "initializeAuthentication called")

        // A fresh IO-dispatcher scope keeps the auth call off the main thread, and onCreate
        // returns without waiting for it.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                Log.d(LOG_TAG, "About to call authManager.initializeAuth()")
                authManager.initializeAuth()
                Log.d(LOG_TAG, "Authentication initialized successfully")
                // Registered only after initializeAuth returns without throwing. The callback only
                // logs a warning.
                authManager.startDeviceConflictListener {
                Log.w(LOG_TAG, "Device conflict detected - this device is no longer active")

            }
            } catch (e: Exception) {
                // Any exception from initializeAuth or from registering the listener is logged and
                // swallowed, so startup continues.
                Log.e(LOG_TAG, "Failed to initialize authentication", e)
            }
        }
    }

    /**
     * For example, "zh" becomes Chinese with Simplified script and China region. Any unlisted
     * code, including "en", falls back to Locale.ENGLISH with no region.
     */
    private fun createLocaleForLanguage(languageCode: String): Locale {
        return when (languageCode) {
            "ar" -> Locale.Builder()
                .setLanguage("ar")
                .setRegion("SA")
                .build()
            "zh" -> Locale.Builder()
                .setLanguage("zh")
                .setRegion("CN")
                .setScript("Hans")
                .build()
            "fr" -> Locale.Builder()
                .setLanguage("fr")
                .setRegion("FR")
                .build()
            "hi" -> Locale.Builder()
                .setLanguage("hi")
                .setRegion("IN")
                .build()
            else -> Locale.ENGLISH
        }
    }

    /**
     * Also sets the JVM default locale as a side effect. It copies the configuration with the new
     * locale and layout direction, so "ar" gives right-to-left, and returns a new context; the
     * passed context is unchanged.
     */
    private fun updateContextLocale(context: Context, languageCode: String): Context {
        val locale = createLocaleForLanguage(languageCode)
        Locale.setDefault(locale)

        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        config.setLayoutDirection(locale)

        return context.createConfigurationContext(config)
    }

    /**
     * Runs before onCreate and before injection, so it builds its own LanguageManager from the raw
     * base context.
     */
    override fun attachBaseContext(base: Context?) {
        if (base != null) {
            val languageManager = LanguageManager(base)
            val currentLanguage = languageManager.getCurrentLanguage()
            super.attachBaseContext(updateContextLocale(base, currentLanguage))
        } else {
            super.attachBaseContext(base)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val languageManager = LanguageManager(this)
        languageManager.applyLanguage()
    }

    /**
     * mInstance and appContext are lateinit, so reading them before onCreate assigns them throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var mInstance: MyApplication
        lateinit var appContext: Context
        private lateinit var mContext: Context
        var isFromPrototype: Boolean = false
    }

}
