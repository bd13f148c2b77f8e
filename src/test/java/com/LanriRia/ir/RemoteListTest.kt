/*
 * Exercises RemoteListActivity on two entry paths, by brand and action extras or by a prototype
 * name, plus its gates for non-free brands. Helpers start the activity with string or boolean
 * extras and force the RecyclerView through measure and layout so a view holder exists for each
 * row. They also poll the Room favourites table, since a save does not land before the click
 * returns. Tests drive clicks and search text, then check started intents, toasts, dialogs and the
 * count of database listeners on Remotes.
 */
package com.LanriRia.ir

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.LanriRia.ir.myApplication.MyApplication
import com.LanriRia.ir.ui.RemoteActivity
import com.LanriRia.ir.ui.RemoteListActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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

/** J3: RemoteListActivity on the brand path and the prototype path, with its gating. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class RemoteListTest {
    /**
     * Idling a virtual second runs posted and delayed main-looper work, including data callbacks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun start(vararg extras: Pair<String, Any>): RemoteListActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), RemoteListActivity::class.java)
        // Only Boolean and String values are handled; any other type fails the cast to String.
        extras.forEach { (k, v) -> if (v is Boolean) intent.putExtra(k, v) else intent.putExtra(k, v as String) }
        val activity = Robolectric.buildActivity(RemoteListActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    private fun rows(activity: RemoteListActivity): RecyclerView {
        val rv = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // A 1080x5000 layout binds every row of these short lists, so
        // findViewHolderForAdapterPosition finds a holder for each position. A row left unbound
        // would fail the !!.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 5000)
        return rv
    }

    private fun names(activity: RemoteListActivity) = rows(activity).let { rv ->
        (0 until rv.adapter!!.itemCount).map {
            rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.remote_name).text.toString()
        }
    }

    private fun row(activity: RemoteListActivity, i: Int) = rows(activity).findViewHolderForAdapterPosition(i)!!.itemView

    /** The favourites in Room, once there are [count] of them (or after about a second). */
    private fun favourites(activity: RemoteListActivity, count: Int = 1): List<String> {
        var all = emptyList<String>()
        repeat(50) {
            all = runBlocking { activity.daoRemotes.getAll() }.map { it.remoteName }
            if (all.size == count) return all
            idle(); Thread.sleep(20)
        }
        return all
    }

    @Test
    fun freeBrandListsSearchesOpensAndSavesFavourite() {
        val activity = start("actionFor" to "TV", "brandName" to "Samsung")
        assertEquals(listOf("Samsung Smart TV", "Samsung LED TV"), names(activity))
        // The search is trimmed and case-insensitive: " led " keeps only the row whose name
        // contains LED.
        activity.findViewById<EditText>(R.id.searchEditText).setText(" led ")
        assertEquals(listOf("Samsung LED TV"), names(activity))

        row(activity, 0).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(RemoteActivity::class.java.name, next.component!!.className)
        assertEquals("Samsung LED TV", next.getStringExtra("name"))
        // The tapped row passes its display name and prototype key on to RemoteActivity.
        assertEquals("samsung_tv_1", next.getStringExtra("prototype"))

        // the heart toggles: filled saves once, emptied takes it out again
        val heart = row(activity, 0).findViewById<View>(R.id.favorite_btn_remote)
        // Each tap flips the state: save, remove, save again. The call favourites(activity, 0)
        // waits until the table is empty.
        heart.performClick()
        assertEquals(listOf("Samsung LED TV"), favourites(activity))
        heart.performClick()
        assertEquals(emptyList<String>(), favourites(activity, 0))
        heart.performClick()
        assertEquals(listOf("Samsung LED TV"), favourites(activity))
    }

    @Test
    fun searchBeforeTheListIsReadyAndClosingTheScreen() {
        // The listener count is read first, so the test checks the change rather than an absolute
        // number.
        val listeners = remotesListeners()
        val intent = Intent(RuntimeEnvironment.getApplication(), RemoteListActivity::class.java)
            .putExtra("actionFor", "TV").putExtra("brandName", "Samsung")
        val controller = Robolectric.buildActivity(RemoteListActivity::class.java, intent).create()
        // typed before the premium check has answered and the list is made
        controller.get().findViewById<EditText>(R.id.searchEditText).setText("led")
        controller.start().postCreate(null).resume().visible()
        idle()
        assertEquals(listOf("Samsung Smart TV", "Samsung LED TV"), names(controller.get()))
        // Resume adds one listener on Remotes, and destroy removes it, back to the starting count.
        assertEquals(listeners + 1, remotesListeners())
        controller.pause().stop().destroy()
        assertEquals(listeners, remotesListeners())
    }

    @Test
    fun lockedBrandReachesUnpaidPaywallUnlessTempUnlocked() {
        val activity = start("actionFor" to "TV", "brandName" to "Sony")
        assertEquals(listOf("Sony Bravia"), names(activity))
        row(activity, 0).performClick()
        idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Unlock Premium Brand", shadowOf(dialog).title)
        // The positive button asks for an ad. With none available, a toast says so and no remote
        // screen opens.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("Ad not available: No fill.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        // Favourite of a non-free brand: paywall, which ends unpaid, and nothing saved.
        row(activity, 0).findViewById<View>(R.id.favorite_btn_remote).performClick()
        idle()
        assertEquals("Upgrade to Premium to access all remotes", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(emptyList<String>(), favourites(activity))

        // The lower-case unlocked brand still matches the capitalised brand extra, so the row
        // opens directly without a dialog.
        val unlocked = start("actionFor" to "TV", "brandName" to "Sony", "tempUnlocked" to true, "tempUnlockedBrand" to "sony")
        row(unlocked, 0).performClick()
        assertEquals("Sony Bravia", shadowOf(unlocked).nextStartedActivity.getStringExtra("name"))
    }

    @Test
    fun prototypePathAndMissingExtras() {
        // The flag is static on MyApplication, so it stays set for any later code in the same JVM
        // unless reset.
        MyApplication.isFromPrototype = true
        val activity = start("name" to "LG clone", "prototype" to "lg_tv_1")
        assertEquals("LG clone", activity.findViewById<TextView>(R.id.textView).text.toString())
        // The prototype path lists remotes of more than one brand, in this order.
        assertEquals(listOf("LG Smart TV", "Philips TV", "LG LED TV"), names(activity))
        row(activity, 1).performClick()
        assertEquals("Philips TV", shadowOf(activity).nextStartedActivity.getStringExtra("name"))

        // Without brandName, the activity shows an error toast and finishes.
        val broken = start("actionFor" to "TV")
        assertEquals("Error: Invalid brand or action", ShadowToast.getTextOfLatestToast())
        assertTrue(broken.isFinishing)
    }
}
