/*
 * Starts MainActivity and checks that the bottom bar and the ViewPager2 stay in step in both
 * directions. It also checks that the application, the activity and the first page share the same
 * manager instances, and what the first run does. The main looper is idled after each click or
 * page change so posted work lands before the asserts.
 */
package com.LanriRia.ir

import android.Manifest
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.res.IdRes
import com.LanriRia.ir.data.OnboardingManager
import com.LanriRia.ir.fragments.CloneFragment
import com.LanriRia.ir.fragments.FavoritesFragment
import com.LanriRia.ir.fragments.RemotesFragment
import com.LanriRia.ir.fragments.ScanFragment
import com.LanriRia.ir.fragments.ShareFragment
import com.LanriRia.ir.myApplication.MyApplication
import com.LanriRia.ir.ui.CustomBottomNavigationView
import com.LanriRia.ir.ui.MainActivity
import com.LanriRia.ir.ui.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Test
    fun startsWithFivePagesThatFollowTheBarAndTheSwipes() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = activity.findViewById<ViewPager2>(IdRes.viewPager)
        val bar = activity.findViewById<CustomBottomNavigationView>(IdRes.bottomNavigationView)

        // Each bar child holds its label in a nav_text view, and the bar order is the page order.
        val labels = (0 until bar.childCount).map { bar.getChildAt(it).findViewById<TextView>(IdRes.nav_text).text.toString() }
        assertEquals(listOf("Remotes", "Scan", "Clones", "Favorites", "More"), labels)
        val pages = listOf(RemotesFragment::class, ScanFragment::class, CloneFragment::class, FavoritesFragment::class, ShareFragment::class)
        // Pages are visited out of order, so each click must jump the pager rather than step to a
        // neighbour.
        for (i in listOf(3, 1, 4, 2, 0)) {
            bar.getChildAt(i).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(i, pager.currentItem)
            // FragmentStateAdapter tags each page fragment f plus its item id, which equals the
            // position while ids are not overridden.
            assertTrue(pages[i].isInstance(activity.supportFragmentManager.findFragmentByTag("f$i")))
        }
        // one singleton graph: the application, the activity and a page share the same managers
        val app = activity.application as MyApplication
        assertSame(app.premiumManager, activity.premiumManager)
        assertSame(app.authManager, activity.authManager)
        assertSame(app.premiumManager, (activity.supportFragmentManager.findFragmentByTag("f0") as RemotesFragment).premiumManager)
        // Setting the pager directly checks the other direction: the bar follows a swipe.
        pager.currentItem = 4
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, bar.getSelectedItemPosition())


        // first run: notifications asked for, their settings opened, and the run marked done
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in shadowOf(activity).lastRequestedPermission.requestedPermissions)
        // nextStartedActivity removes the intent it returns, so the later check after the video
        // button sees only the intent from that click.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // The first-run flag is stored, so isFirstRun reads false as soon as the first start has
        // run.
        assertFalse(OnboardingManager.isFirstRun(activity))

        activity.findViewById<android.view.View>(IdRes.fabVideoPlayer).performClick()
        assertEquals(VideoPlayerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
