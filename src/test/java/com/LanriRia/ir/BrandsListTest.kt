/*
 * Starts BrandsListActivity for the "Receiver" action and checks the rows it lists, that a free
 * brand opens its remotes, and that a locked brand opens nothing when either paywall button is
 * pressed. It also checks that destroying the screen removes the listener it added. The main
 * looper is advanced by hand, so data and dialogs appear only after an idle call. The RecyclerView
 * is laid out by hand so its rows exist before they are read.
 */
package com.LanriRia.ir

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.LanriRia.ir.myApplication.MyApplication
import com.LanriRia.ir.ui.BrandsListActivity
import com.LanriRia.ir.ui.RemoteListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** J14: BrandsListActivity, brands for the action and their gating. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class BrandsListTest {
    @Test
    fun brandsForActionFreeBrandOpensLockedBrandEndsUnpaid() {
        // The "actionFor" extra picks which brands are listed, and tapping a row passes it on
        // unchanged.
        val intent = Intent(RuntimeEnvironment.getApplication(), BrandsListActivity::class.java).putExtra("actionFor", "Receiver")
        // Taken before the activity exists, so the later checks compare against this baseline and
        // not against a fixed number.
        val listeners = remotesListeners()
        val controller = Robolectric.buildActivity(BrandsListActivity::class.java, intent).setup()
        val activity = controller.get()
        val looper = shadowOf(Looper.getMainLooper())
        // Moves the paused main looper clock forward one second, so work posted with a delay runs
        // before the rows are read.
        looper.idleFor(Duration.ofSeconds(1))
        val rv = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // A tall 5000-pixel layout makes the RecyclerView bind a holder for every position;
        // otherwise findViewHolderForAdapterPosition can return null for rows that are not laid
        // out.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 5000)
        fun row(i: Int) = rv.findViewHolderForAdapterPosition(i)!!.itemView
        // Each label is the brand name and its remote count joined by a newline, with "Remotes"
        // even for a count of 1.
        assertEquals(listOf("Samsung\n1 Remotes", "Starsat\n2 Remotes", "Echolink\n1 Remotes"),
            (0 until rv.adapter!!.itemCount).map { row(it).findViewById<TextView>(R.id.brandName).text.toString() })

        row(0).performClick()
        // nextStartedActivity removes the intent it returns, so the null checks in the loop below
        // see only intents started by their own clicks.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(RemoteListActivity::class.java.name, next.component!!.className)
        assertEquals("Receiver", next.getStringExtra("actionFor"))
        assertEquals("Samsung", next.getStringExtra("brandName"))

        // Starsat is locked: the ad never fills and the paywall ends unpaid, so nothing opens.
        for (button in listOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE)) {
            row(1).performClick()
            looper.idle()
            // Each row click opens a new dialog, so the latest dialog is the one from this pass of
            // the loop.
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
            looper.idle()
            // Only the positive button tries to show an ad, so the no-fill toast is checked only
            // on that pass.
            if (button == AlertDialog.BUTTON_POSITIVE) assertEquals("Ad not available: No fill.", ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(activity).nextStartedActivity)
        }

        // closing the screen takes its listener off the data
        assertEquals(listeners + 1, remotesListeners())
        // Drives the lifecycle in its real order; the listener count must fall back to the
        // baseline only after destroy.
        controller.pause().stop().destroy()
        assertEquals(listeners, remotesListeners())
    }
}
