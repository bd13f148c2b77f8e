/*
 * Drives the Remotes page of MainActivity: the brand list per tab, its search, the tab kept across
 * a restart, brand and settings taps, and the premium badge's dialog. startPage drains any
 * activity starts queued by the first run, so later nextStartedActivity calls see only what the
 * test causes. brands lays the RecyclerView out tall enough to bind every row and reads each brand
 * label.
 */
package com.LanriRia.ir

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.LanriRia.ir.fragments.RemotesFragment
import com.LanriRia.ir.myApplication.MyApplication
import com.LanriRia.ir.ui.MainActivity
import com.LanriRia.ir.ui.RemoteListActivity
import com.LanriRia.ir.ui.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** J2: the Remotes page (RemotesFragment, page 0 of MainActivity). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class RemotesPageTest {
    /**
     * With seconds = 0, only tasks already due run; larger values also run tasks delayed up to
     * that time.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun startPage(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Each nextStartedActivity call removes one intent, so this empty loop empties the queue,
        // such as the first run's notification settings intent.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        return activity
    }

    private fun brands(activity: MainActivity): List<String> {
        val rv = activity.findViewById<RecyclerView>(R.id.recycler_view)
        rv.measure(0, 0); rv.layout(0, 0, 1080, 5000)
        return (0 until rv.adapter!!.itemCount).map {
            rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.brandName).text.toString()
        }
    }

    @Test
    fun brandsByTabSearchTabKeptAndBrandTap() {
        val listeners = remotesListeners()
        var activity = startPage()
        // Each label is the brand, a newline and its remote count; the word stays Remotes even for
        // 1.
        assertEquals(listOf("Samsung\n2 Remotes", "LG\n2 Remotes", "Sony\n1 Remotes", "Philips\n1 Remotes"), brands(activity))

        // The Receiver card switches the tab, and the list is fetched again for it.
        activity.findViewById<CardView>(R.id.cardRec).performClick()
        idle()
        assertEquals(listOf("Samsung\n1 Remotes", "Starsat\n2 Remotes", "Echolink\n1 Remotes"), brands(activity))
        val active = ContextCompat.getColor(activity, R.color.tabActiveClr)
        assertEquals(active, activity.findViewById<CardView>(R.id.cardRec).cardBackgroundColor.defaultColor)
        // each fetch (view, resume, tab) replaces the page's one listener on the data
        assertEquals(listeners + 1, remotesListeners())

        // Leading space and upper case still match, so the search is trimmed and case-insensitive,
        // leaving one brand.
        activity.findViewById<TextView>(R.id.searchEditText2).text = " STAR"
        idle()
        assertEquals(listOf("Starsat\n2 Remotes"), brands(activity))

        // A restart keeps the Receiver tab.
        activity.finish()
        activity = startPage()
        assertEquals(listOf("Samsung\n1 Remotes", "Starsat\n2 Remotes", "Echolink\n1 Remotes"), brands(activity))
        assertEquals(active, activity.findViewById<CardView>(R.id.cardRec).cardBackgroundColor.defaultColor)

        // Row 1 on this tab is the second brand; the tap passes the tab name as actionFor.
        activity.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(RemoteListActivity::class.java.name, next.component!!.className)
        assertEquals("Receiver", next.getStringExtra("actionFor"))
        assertEquals("Starsat", next.getStringExtra("brandName"))

        activity.findViewById<View>(R.id.settingsBtn).performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun freeBadgeDialogUpgradeEndsUnpaidAndRecoverFindsNothing() {
        val activity = startPage()
        val badge = activity.findViewById<TextView>(R.id.premiumStatus)
        assertEquals("FREE", badge.text.toString())

        badge.performClick()
        idle(0)
        // The positive button starts an upgrade that ends unpaid, so the badge stays FREE and
        // enabled.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(0)
        assertEquals("FREE", badge.text.toString())
        assertEquals(true, badge.isEnabled)
        // Six virtual seconds let delayed work from the first attempt run before the dialog opens
        // again.
        idle(6)

        badge.performClick()
        idle(0)
        // The negative button looks for an earlier lifetime purchase; none is found, so the badge
        // stays FREE.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle(0)
        assertEquals("No lifetime access found. Please contact support if you believe this is an error.", ShadowToast.getTextOfLatestToast())
        assertEquals("FREE", badge.text.toString())
    }
}
