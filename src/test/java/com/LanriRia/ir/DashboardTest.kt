/*
 * Builds DashboardActivity directly and checks the counts it shows, the red status card that links
 * to settings, and the premium label's change from loading back to FREE. It also checks that each
 * link starts the expected activity. The opened helper clicks a view and takes the intent that
 * click started, so each assertion sees only its own click.
 */
package com.LanriRia.ir

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.LanriRia.ir.myApplication.MyApplication
import com.LanriRia.ir.ui.BrandsListActivity
import com.LanriRia.ir.ui.DashboardActivity
import com.LanriRia.ir.ui.MyRemotesActivity
import com.LanriRia.ir.ui.ScanRemoteActivity
import com.LanriRia.ir.ui.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** J13: DashboardActivity, started by explicit intent as the host does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class DashboardTest {
    @Test
    fun countsRedIrCardBadgeAndLinks() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        // Relies on nextStartedActivity removing what it returns; a click that starts nothing
        // would surface an earlier intent or null.
        fun opened(id: Int): android.content.Intent {
            activity.findViewById<View>(id).performClick()
            return shadowOf(activity).nextStartedActivity
        }
        // Six remotes across four brands are loaded once the first idle runs.
        assertEquals("6 remotes", text(R.id.remoteCount))
        assertEquals("4 remotes", text(R.id.brandCount))

        // cardBackgroundColor is a ColorStateList, so its default color is compared with the
        // resolved red resource.
        assertEquals(ContextCompat.getColor(activity, R.color.red),
            activity.findViewById<CardView>(R.id.cardStatus).cardBackgroundColor.defaultColor)
        assertEquals(SettingsActivity::class.java.name, opened(R.id.textStatus).component!!.className)

        assertEquals("FREE", text(R.id.premiumStatus))
        activity.findViewById<View>(R.id.premiumStatus).performClick()
        looper.idle()
        // "Loading…" holds until looper time moves on; after three seconds with no purchase made,
        // the label returns to FREE.
        assertEquals("Loading…", text(R.id.premiumStatus))
        looper.idleFor(Duration.ofSeconds(3))
        assertEquals("FREE", text(R.id.premiumStatus))

        assertEquals(MyRemotesActivity::class.java.name, opened(R.id.listMyRemotes).component!!.className)
        assertEquals(ScanRemoteActivity::class.java.name, opened(R.id.scanBtn).component!!.className)
        // The TV and Receiver entries open the same BrandsListActivity and differ only in the
        // "actionFor" extra.
        for ((id, action) in listOf(R.id.listTv to "TV", R.id.listReceiver to "Receiver")) {
            val intent = opened(id)
            assertEquals(BrandsListActivity::class.java.name, intent.component!!.className)
            assertEquals(action, intent.getStringExtra("actionFor"))
        }
    }
}
