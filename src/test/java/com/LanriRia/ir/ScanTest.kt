/*
 * Tests the power-code scan in the Scan tab and on the Scan screen under Robolectric. A scan walks
 * through the prototypes of the chosen type one item per step and lists each tried remote. Each
 * item's power code is sent through the IR blaster, whose shadow records a frequency and pattern
 * pair in IrBlasterShadow.sent. Tapping a row opens a dialog that either names and saves the
 * remote to Room or opens it, subject to premium checks. Setup writes one Firebase power code as
 * "22C" and teardown writes back "20C", so the receiver step sends the RC5 pattern held in
 * RC5_22C.
 */
package com.LanriRia.ir

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.res.IdRes
import com.LanriRia.ir.fragments.ScanFragment
import com.LanriRia.ir.room.remotes.DaoRemotes
import com.LanriRia.ir.ui.MainActivity
import com.LanriRia.ir.ui.MyRemotesActivity
import com.LanriRia.ir.ui.RemoteActivity
import com.LanriRia.ir.ui.ScanRemoteActivity
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** J5 (Scan tab) and J6 (Scan screen): the power-code scan and the name dialog that saves to Room. */
@RunWith(RobolectricTestRunner::class)
class ScanTest {
    companion object {
        /** RC5 0x22C (command bit 5 set) sent as a first press: start bits 1 1, toggle 0, address 01000, command 101100. */
        val RC5_22C = listOf(889, 889, 1778, 889, 889, 1778, 1778, 889, 889, 889, 889, 1778, 1778, 1778, 889, 889, 1778, 889, 889, 889)
    }

    /**
     * One realtime-database reference that is written before and after every test in the class.
     */
    private val starsatPower = FirebaseDatabase.getInstance().getReference("Prototype/starsat_rec_1/power")

    @Before
    fun clear() {
        // The record lives on the shadow class, so it is cleared to make each test count only its
        // own sends.
        IrBlasterShadow.sent.clear()
        starsatPower.setValue("22C")
    }

    @After
    fun restore() { starsatPower.setValue("20C") }

    /**
     * With ms = 0 only tasks already due run; larger values move the virtual clock forward so that
     * timed scan steps fire.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun click(view: View, id: Int) { view.findViewById<View>(id).performClick(); idle() }

    private fun names(list: RecyclerView): List<String> {
        // Lays the list out 8000 px tall so every row has a child view; names are read from the
        // children in layout order.
        list.measure(0, 0); list.layout(0, 0, 1000, 8000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(IdRes.remote_name).text.toString() }
    }

    /** Power code of a prototype as the blaster receives it: Pronto words (first part of a two-part code) in 26 µs periods, raw as given. */
    private fun power(prototype: String) = runBlocking {
        val code = FirebaseDatabase.getInstance().getReference("Prototype/$prototype/power").get().await().getValue(String::class.java)!!
        // The one prototype named here stores space-separated durations used as they are. Every
        // other prototype stores Pronto hex: the part before "|" is kept, four header words are
        // dropped, and each word is multiplied by 26, so "0022" becomes 34 × 26 = 884 µs.
        if (prototype == "sony_tv_1") code.split(" ").map { it.toInt() } else code.substringBefore("|").split(" ").drop(4).map { it.toInt(16) * 26 }
    }

    /** Fills the open name dialog and taps Yes. */
    private fun name(text: String, favorite: Boolean, card: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(IdRes.textView2).setText(text)
        dialog.findViewById<Switch>(IdRes.favoriteSwitch).isChecked = favorite
        // The card chooses the remote type before Yes; each click is followed by an idle.
        click(dialog.window!!.decorView, card)
        click(dialog.window!!.decorView, IdRes.yes)
    }

    private fun saved(dao: DaoRemotes, count: Int): List<String> {
        for (i in 0 until 250) {
            val rows = runBlocking { dao.getAllRemotes() }
            // Once at least count rows exist, five more short idle rounds let the toast and dialog
            // work after the save run. Each row is then formatted as
            // myRemoteName/remoteName/prototype/myType/remoteType/isFavorite.
            if (rows.size >= count) return rows.also { repeat(5) { Thread.sleep(20); idle() } }.map { "${it.myRemoteName}/${it.remoteName}/${it.prototype}/${it.myType}/${it.remoteType}/${it.isFavorite}" }
            Thread.sleep(20); idle()
        }
        // After 250 tries (about five seconds) the empty list makes the caller's assertEquals fail
        // with a readable difference.
        return emptyList()
    }

    /** The scan's RC5 power code (starsat_rec_1, here 22C) goes out as a first press, each length within one 26 µs carrier period. */
    private fun assertRc5(sent: List<Int>) {
        assertEquals(RC5_22C.size, sent.size)
        // A sent 884 against a wanted 889 passes because the gap is 5; the message prints the
        // whole sent pattern on failure.
        sent.zip(RC5_22C).forEach { (got, want) -> assertTrue("$sent", Math.abs(got - want) < 26) }
    }

    private fun started(activity: Activity) = generateSequence { shadowOf(activity).nextStartedActivity }.toList()

    /**
     * The default builds a fresh MainActivity; passing a controller lets a test later destroy that
     * same activity. Page 1 is tagged "f1".
     */
    private fun scanPage(main: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()): ScanFragment {
        val activity = main.get()
        idle()
        activity.findViewById<ViewPager2>(IdRes.viewPager).currentItem = 1
        idle()
        return activity.supportFragmentManager.findFragmentByTag("f1") as ScanFragment
    }

    @Test
    @Config(shadows = [IrBlasterShadow::class])
    fun scanTabSendsEachPrototypesPowerCodeAndSavesTheOneThatWorked() {
        val page = scanPage()
        val view = page.requireView()
        val list = view.findViewById<RecyclerView>(IdRes.recycler_view)
        val button = view.findViewById<TextView>(IdRes.startStop)

        // The first item is listed as soon as the scan starts, without advancing the clock.
        click(view, IdRes.startStop)
        assertEquals(listOf("Samsung Smart TV"), names(list))
        // Stop and Start again within a step: the scan goes on at one item a step
        click(view, IdRes.startStop); click(view, IdRes.startStop)
        assertEquals(listOf("Samsung Smart TV", "LG Smart TV"), names(list))
        // Each 500 ms advance adds the next TV prototype; after the third, the next advance ends
        // the scan with a summary toast.
        idle(500)
        assertEquals(listOf("Samsung Smart TV", "LG Smart TV", "Sony Bravia"), names(list))
        assertEquals("Stop", button.text)
        idle(500)
        assertEquals("Scan completed! Found 3 TV remotes", ShadowToast.getTextOfLatestToast())
        // Exactly one send per listed TV prototype, in list order, each at 38000 Hz with the
        // pattern power() derives from Firebase.
        assertEquals(listOf("samsung_tv_1", "lg_tv_1", "sony_tv_1").map { 38000 to power(it) }, IrBlasterShadow.sent)

        // The test switches to receivers, then starts and stops at once. After 1500 ms the button
        // reads Start and only the first receiver is listed, so no further steps ran.
        click(view, IdRes.cardRec)
        click(view, IdRes.startStop)
        click(view, IdRes.startStop)
        idle(1500)
        assertEquals("Start", button.text)
        assertEquals(listOf("Samsung Receiver"), names(list))
        // Starting again lists two receivers. That makes five sends in all (three TV, two
        // receiver), and the last is the RC5 code set in clear().
        click(view, IdRes.startStop)
        idle(500)
        assertEquals(listOf("Samsung Receiver", "Starsat SR-2000HD"), names(list))
        assertEquals(5, IrBlasterShadow.sent.size)
        assertRc5(IrBlasterShadow.sent.last().second)

        // Yes with an empty name only shows a toast and keeps the dialog open; the filled-in name
        // is then saved as a receiver favourite.
        list.getChildAt(1).performClick(); idle()
        click(ShadowDialog.getLatestDialog().window!!.decorView, IdRes.yes)
        assertEquals("Add Name of Your Remote", ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        name("Hall", true, IdRes.REC)
        assertEquals(listOf("Hall/Starsat SR-2000HD/starsat_rec_1/Receiver/Receiver/true"), saved(page.daoRemotes, 1))
        assertEquals("Remote saved successfully!", ShadowToast.getTextOfLatestToast())

        // "No": the unpaid user is sent to the paywall, which closes without opening the remote
        list.getChildAt(0).performClick(); idle()
        // For the unpaid user, No leads to the upgrade toast and no RemoteActivity start is
        // recorded.
        click(ShadowDialog.getLatestDialog().window!!.decorView, IdRes.no)
        assertEquals("Upgrade to Premium to open scanned remotes", ShadowToast.getTextOfLatestToast())
        assertFalse(started(page.requireActivity()).any { it.component?.className == RemoteActivity::class.java.name })
    }

    @Test
    fun leavingAScanEndsIt() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val page = scanPage(main)
        click(page.requireView(), IdRes.startStop)
        // Destroying the host mid-scan has to stop it: 2000 ms later the adapter still holds only
        // the first item. The Scan screen is checked the same way below.
        main.destroy()
        idle(2000)
        assertEquals(1, page.remoteAdapter.itemCount)

        val screen = Robolectric.buildActivity(ScanRemoteActivity::class.java).setup()
        val list = screen.get().findViewById<RecyclerView>(IdRes.recycler_view)
        click(screen.get().window.decorView, IdRes.startStop)
        assertEquals(1, list.adapter!!.itemCount)
        screen.destroy()
        idle(2000)
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun scanTabWithoutAnEmitterSaysSo() {
        // This test configures no IrBlasterShadow, so the emitter check fails; only the toast is
        // asserted.
        val view = scanPage().requireView()
        click(view, IdRes.startStop)
        assertEquals("IR emitter not available. Scan mode requires IR functionality.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    @Config(shadows = [IrBlasterShadow::class])
    fun scanScreenSendsThroughTheTransmitterAndGatesFavouritesAndOpening() {
        val activity = Robolectric.buildActivity(ScanRemoteActivity::class.java).setup().get()
        idle()
        val root = activity.window.decorView
        val list = activity.findViewById<RecyclerView>(IdRes.recycler_view)
        click(root, IdRes.startStop)
        // Stop and Start again within a step: one item a step
        click(root, IdRes.startStop); click(root, IdRes.startStop)
        // After the restart one item is added per step: 500 ms gives three names, and 5000 ms more
        // give all ten, matching ten sends. Index 3 is the receiver whose code is RC5.
        idle(500)
        assertEquals(3, names(list).size)
        idle(5000)
        assertEquals(10, names(list).size)
        assertEquals(38000 to power("samsung_tv_1"), IrBlasterShadow.sent.first())
        assertEquals(10, IrBlasterShadow.sent.size)
        assertRc5(IrBlasterShadow.sent[3].second)

        // a favourite of another brand than Samsung/LG needs premium: refused, switch reset, dialog kept
        list.getChildAt(3).performClick(); idle()
        // Turning favourite on for this brand is refused with a toast; the switch is reset to off
        // and the dialog stays open.
        name("Hall", true, IdRes.REC)
        assertEquals("Upgrade to Premium to add premium brand remotes to favorites", ShadowToast.getTextOfLatestToast())
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(dialog.findViewById<Switch>(IdRes.favoriteSwitch).isChecked)
        // Yes again saves row 3 with favourite false, as the Room check shows; row 0 is then saved
        // as a TV favourite, which is allowed.
        click(dialog.window!!.decorView, IdRes.yes)
        list.getChildAt(0).performClick(); idle()
        name("Living room", true, IdRes.TV)
        // Compared as sets, since the order of rows from Room is not asserted.
        assertEquals(setOf("Hall/Starsat SR-2000HD/starsat_rec_1/Receiver/Receiver/false", "Living room/Samsung Smart TV/samsung_tv_1/TV/TV/true"),
            saved(activity.daoRemotes, 2).toSet())

        // opening: LG goes straight to its remote, Sony reaches the paywall, which ends unpaid
        list.getChildAt(2).performClick(); idle()
        // single() fails if any other start was recorded; started() also drains the record, so the
        // later isEmpty sees only what row 4 started.
        click(ShadowDialog.getLatestDialog().window!!.decorView, IdRes.no)
        val opened = started(activity).single()
        assertEquals(RemoteActivity::class.java.name, opened.component?.className)
        assertEquals("LG Smart TV" to "lg_tv_1", opened.getStringExtra("name") to opened.getStringExtra("prototype"))
        // Row 4 is refused with a toast, and no activity start is recorded after it.
        list.getChildAt(4).performClick(); idle()
        click(ShadowDialog.getLatestDialog().window!!.decorView, IdRes.no)
        assertEquals("Upgrade to Premium to open premium brand remotes", ShadowToast.getTextOfLatestToast())
        assertTrue(started(activity).isEmpty())

        // My remotes lists both saved remotes
        val mine = Robolectric.buildActivity(MyRemotesActivity::class.java).setup().get()
        val rows = mine.findViewById<RecyclerView>(IdRes.recycler_view)
        // Polls up to 100 times for both saved rows, then lays out the list so both children
        // exist.
        for (i in 0 until 100) { idle(); if (rows.adapter!!.itemCount == 2) break; Thread.sleep(20) }
        rows.measure(0, 0); rows.layout(0, 0, 1000, 4000)
        assertEquals(setOf("Hall", "Living room"), (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(IdRes.my_remote_name).text.toString() }.toSet())
    }
}
