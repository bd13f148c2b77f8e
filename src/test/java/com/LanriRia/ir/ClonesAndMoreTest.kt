/*
 * Tests two pages of MainActivity's bottom navigation. On the prototype page, search narrows the
 * remote names regardless of case, and a tap opens RemoteListActivity marked as coming from a
 * prototype. On the last page, cards share the app and open a website. Each test builds a fresh
 * activity through page(), which clicks a navigation child and drains the main looper before the
 * views are read.
 */
package com.LanriRia.ir

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.IdRes
import com.LanriRia.ir.myApplication.MyApplication
import com.LanriRia.ir.ui.MainActivity
import com.LanriRia.ir.ui.RemoteListActivity
import com.LanriRia.ir.ui.CustomBottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClonesAndMoreTest {

    /**
     * Position is the child index in the navigation bar: 2 is the prototype list and 4 is the more
     * page.
     */
    private fun page(position: Int): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Discards the intent that the first launch starts, so the test's own clicks are the only
        // ones nextStartedActivity reports.
        shadowOf(activity).nextStartedActivity // the first run's notification settings
        activity.findViewById<CustomBottomNavigationView>(IdRes.bottomNavigationView).getChildAt(position).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Lays the list out again on every call so filter changes show. It reads only attached
     * children, in screen order.
     */
    private fun names(list: RecyclerView): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(IdRes.remote_name).text.toString() }
    }

    @Test
    fun aTappedPrototypeOpensTheListOfItsRemotes() {
        val activity = page(2)
        // The fragment is found by its tag "f2", which matches the position clicked in page(2).
        val fragment = activity.supportFragmentManager.findFragmentByTag("f2")!!.requireView()
        val list = fragment.findViewById<RecyclerView>(IdRes.recycler_view)
        assertEquals(listOf("samsung_tv_1", "lg_tv_1", "sony_tv_1", "starsat_rec_1"), names(list))
        // Upper-case "SONY" still keeps "sony_tv_1", so the filter ignores case.
        fragment.findViewById<EditText>(IdRes.searchEditText).setText("SONY")
        assertEquals(listOf("sony_tv_1"), names(list))
        fragment.findViewById<EditText>(IdRes.searchEditText).setText("")
        // Lays the list out again after clearing the search, so child 0 is the first of the full
        // list and not a filtered row.
        names(list)
        list.getChildAt(0).performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(RemoteListActivity::class.java.name, intent.component?.className)
        // A static flag on the application marks that the list was reached from a prototype.
        assertEquals(true, MyApplication.isFromPrototype)
        // RemoteListTest shows this path listing the prototype's remotes
        assertEquals(listOf("samsung_tv_1", "samsung_tv_1"), listOf("name", "prototype").map { intent.getStringExtra(it) })
    }

    @Test
    fun theMorePageSharesTheAppAndOpensTheWebsite() {
        val activity = page(4)
        activity.findViewById<android.view.View>(IdRes.shareAppCard).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Uses the type-checked getParcelableExtra overload to unwrap the intent held inside the
        // chooser.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.LanriRia.ir", send.getStringExtra(Intent.EXTRA_TEXT))
        activity.findViewById<android.view.View>(IdRes.officialWebsiteCard).performClick()
        // Only the action is checked, not the address it opens.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
    }
}
