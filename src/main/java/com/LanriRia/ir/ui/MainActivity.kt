/*
 * Hosts the app's main screen: a five-page ViewPager2 tied to a custom bottom navigation bar, plus
 * a floating button that opens the video player. onCreate runs a fixed sequence. It sets the
 * content view, checks for a Play in-app update, runs one-time notification onboarding, sets up
 * the paywall, records activity for a signed-in user and starts a device-conflict listener. Only
 * then does it wire insets, pager, navigation and the button. The update flow spans
 * checkForAppUpdate, onResume and onActivityResult, all joined by UPDATE_REQUEST_CODE, and a
 * failed or cancelled update closes the activity.
 */
package com.LanriRia.ir.ui

import app.res.DrawableRes
import app.res.ResString
import android.Manifest
import android.content.Intent
import android.content.IntentSender
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.LanriRia.ir.data.AuthManager
import com.LanriRia.ir.data.OnboardingManager
import com.LanriRia.ir.data.PremiumManager
import com.LanriRia.ir.databinding.ActivityMainBinding
import com.LanriRia.ir.fragments.CloneFragment
import com.LanriRia.ir.fragments.FavoritesFragment
import com.LanriRia.ir.fragments.RemotesFragment
import com.LanriRia.ir.fragments.ScanFragment
import com.LanriRia.ir.fragments.ShareFragment
import com.apkmanager.dialog.abror
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Inflated on first access, which happens in onCreate's setContentView call; every later use
     * of binding gets that same instance.
     */
    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    /**
     * Assigned only in setupViewPager, so setupBottomNavigation's listener, which writes
     * viewPager.currentItem, depends on setupViewPager having run first.
     */
    private lateinit var viewPager: ViewPager2
    private lateinit var pagerAdapter: MainPagerAdapter

    /**
     * Created in checkForAppUpdate during onCreate; onResume reads it, which is valid because
     * onResume follows onCreate in the lifecycle.
     */
    private lateinit var appUpdateManager: AppUpdateManager
    /**
     * Shared by both startUpdateFlowForResult calls and matched in onActivityResult to tell update
     * results from any other.
     */
    private val UPDATE_REQUEST_CODE = 101

    // Premium manager
    @Inject
    lateinit var premiumManager: PremiumManager

    /**
     * Filled by Hilt injection; onCreate uses it for the last-active update and the
     * device-conflict listener.
     */
    @Inject
    lateinit var authManager: AuthManager

    // ====================== OVERRIDES ======================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        abror.sD(this)
        // Goes through the View overload below, so the content frame's padding is reset to zero
        // right after the layout is attached.
        setContentView(binding.root)
        // Check for app updates as soon as the app opens
        checkForAppUpdate()

        // First-run notifications
        if (OnboardingManager.isFirstRun(this)) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33; the request is
            // asynchronous, so the rest of this block runs without waiting for the user's answer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                requestPermissions(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    102

                )
            }
            // The topic calls return Tasks that are not observed here, so failures are silent.
            // Because setFirstRunDone follows, this block runs once even if the user denies the
            // permission.
            val messaging = FirebaseMessaging.getInstance()

            // unsubscribe first
            messaging.unsubscribeFromTopic("topic_ar")
            messaging.unsubscribeFromTopic("topic_fr")
            messaging.unsubscribeFromTopic("topic_en")
            messaging.unsubscribeFromTopic("topic_hi")
            messaging.unsubscribeFromTopic("topic_cn")

            // subscribe
            messaging.subscribeToTopic("topic_all")

            // open settings
            openNotificationSettingsForUser()

            // mark done ONLY after actions triggered
            OnboardingManager.setFirstRunDone(this)
        }

        // Init paywall
        premiumManager.initializePaywall(this)


        // Auth check
        checkAuthenticationStatus()
        // The callback is wrapped in runOnUiThread so the Toast is shown on the main thread,
        // whichever thread the listener calls back on.
        authManager.startDeviceConflictListener {
            runOnUiThread {
                Toast.makeText(
                    this,
                    "\uD83D\uDEA8 DEVICE CONFLICT DETECTED! \uD83D\uDEA8",
                    Toast.LENGTH_LONG

                ).show()

            }
        }
        // Pager setup must come before navigation setup because each registers a listener that
        // drives the other's selected index.
        setupWindowInsets()
        setupViewPager()
        setupBottomNavigation()
        setupFab()
    }
    override fun onResume() {
        super.onResume()
        // Re-queried on every resume. If an immediate update started earlier is still in progress,
        // for example after the user left and returned, the full-screen flow is started again with
        // the same request code.
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                            info,
                            this,
                            AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                            UPDATE_REQUEST_CODE
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        // A failed restart is only logged; the activity stays open.
                        Log.e("MainActivity", "Failed to resume update flow", e)
                    }
                }
            }
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // Clearing padding on the content frame leaves setupWindowInsets as the only source of the
        // top padding.
        findViewById<View>(android.R.id.content)?.setPadding(0, 0, 0, 0)
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        findViewById<View>(android.R.id.content)?.setPadding(0, 0, 0, 0)
    }

    // ====================== SETUP METHODS ======================
    /**
     * Check and start the update flow
     */
    private fun checkForAppUpdate() {
        // appUpdateInfo is an asynchronous Task, so the listeners below run later and onCreate
        // continues immediately.
        appUpdateManager = AppUpdateManagerFactory.create(this)

        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            val updateAvailability = appUpdateInfo.updateAvailability()
            val isImmediateAllowed = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)


            // Debug logs
            Log.d("MainActivity", "Update availability: $updateAvailability")
            Log.d("MainActivity", "Current version code: ${packageManager.getPackageInfo(packageName, 0).versionCode}")
            Log.d("MainActivity", "Available version code: ${appUpdateInfo.availableVersionCode()}")
            Log.d("MainActivity", "Is immediate update allowed: $isImmediateAllowed")

            // Only UPDATE_AVAILABLE with IMMEDIATE allowed starts a flow. If an update is
            // available but immediate is not allowed, only a warning is logged and the app keeps
            // running.
            when (updateAvailability) {
                UpdateAvailability.UPDATE_AVAILABLE -> {
                    if (isImmediateAllowed) {
                        Log.d("MainActivity", "Starting immediate update flow...")
                        try {
                            appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                this,
                                AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                                UPDATE_REQUEST_CODE
                            )
                        } catch (e: IntentSender.SendIntentException) {
                            Log.e("MainActivity", "Failed to start update flow", e)
                        }
                    } else {
                        Log.w("MainActivity", "Update available but immediate type not allowed")
                    }
                }

                UpdateAvailability.UPDATE_NOT_AVAILABLE -> {
                    Log.d("MainActivity", "No update available")
                }

                // Only logged here; resuming an in-progress update is left to onResume, which also
                // runs right after onCreate.
                UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                    Log.d("MainActivity", "Update already in progress")
                }

                else -> {
                    Log.d("MainActivity", "Update availability unknown: $updateAvailability")
                }
            }
        }.addOnFailureListener { e ->
            Log.e("MainActivity", "Failed to check for updates", e)
        }
    }

    /**
     * For the update request, any result other than RESULT_OK, such as RESULT_CANCELED when the
     * user backs out, finishes the activity. Other request codes only reach super.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == UPDATE_REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                Log.w("MainActivity", "Update flow failed or was cancelled. Result code: $resultCode")
                // Close the app if the update wasn't completed
                 finish()
            }
        }
    }

    /**
     * Called on first run right after the permission request, so the system settings screen and
     * the permission prompt can both be triggered in the same onCreate.
     */
    private fun openNotificationSettingsForUser() {
        val intent = Intent()

        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            }

            else -> {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", applicationInfo.uid)
            }
        }

        startActivity(intent)
    }

    private fun checkAuthenticationStatus() {
        val userId = authManager.getCurrentUserId()

        // A null user id means no one is signed in and nothing is recorded; the device-conflict
        // listener is still started in either case.
        if (userId != null) {
            // User is signed in
            authManager.updateLastActive()
        }
    }

    private fun setupViewPager() {
        viewPager = binding.viewPager
        pagerAdapter = MainPagerAdapter(this)
        viewPager.adapter = pagerAdapter

        // Swiping pages pushes the new position into the bottom bar so its highlight follows the
        // pager.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.bottomNavigationView.selectItem(position)
            }
        })
    }

    private fun setupBottomNavigation() {
        binding.bottomNavigationView.apply {
            addNavItem(DrawableRes.icon_remote, getString(ResString.remotes))
            addNavItem(DrawableRes.icon_scan_wifi, getString(ResString.scan))
            addNavItem(DrawableRes.icon_saved, getString(ResString.clones))
            addNavItem(DrawableRes.ic_favorite, getString(ResString.favorites))
            addNavItem(DrawableRes.ic_more, getString(ResString.more))
            // Positions must line up across addNavItem order, getItemCount and createFragment: 0
            // remotes, 1 scan, 2 clones, 3 favorites, 4 more (ShareFragment).
            setOnItemSelectedListener { viewPager.currentItem = it }
            // Highlights the first item to match the pager's default page 0.
            selectItem(0)
        }
    }

    private fun setupFab() {
        binding.fabVideoPlayer.setOnClickListener {
            startActivity(Intent(this, VideoPlayerActivity::class.java))
        }
    }


    /**
     * Only the top system-bar inset is applied, as top padding on the pager; left, right and
     * bottom keep their current values. Returning insets unchanged lets child views still receive
     * them.
     */
    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.viewPager.setPadding(
                binding.viewPager.paddingLeft,
                systemBars.top,
                binding.viewPager.paddingRight,
                binding.viewPager.paddingBottom
            )
            insets
        }
    }

    // ====================== ADAPTER ======================

    inner class MainPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {

        /**
         * Must stay equal to the five navigation items, or selections and pages would no longer
         * line up.
         */
        override fun getItemCount(): Int = 5

        /**
         * The else branch returns RemotesFragment for any position outside 0 to 4; with a count of
         * 5 the pager only requests 0 to 4.
         */
        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> RemotesFragment()
            1 -> ScanFragment()
            2 -> CloneFragment()
            3 -> FavoritesFragment()
            4 -> ShareFragment()
            else -> RemotesFragment()
        }
    }
}
