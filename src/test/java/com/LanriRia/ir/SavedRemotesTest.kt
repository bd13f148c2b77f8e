/*
 * Drives the saved-remotes lists through their real UI under Robolectric: the Favorites tab inside
 * MainActivity's pager and the standalone My remotes screen. Each test first sees the empty state
 * and taps it. It then inserts rows through the screen's own Room DAO and forces a reload with
 * pause and resume. After that it filters by card, searches, opens a row, toggles the favourite
 * flag and deletes. Results are checked against the adapter's current list and finally against the
 * DAO. Helpers poll because Room and the list diff finish off the main thread, and tap lays out
 * the RecyclerView first so view holders exist.
 */
package com.LanriRia.ir

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.res.IdRes
import com.LanriRia.ir.adapters.MyRemotesAdapter
import com.LanriRia.ir.fragments.FavoritesFragment
import com.LanriRia.ir.room.remotes.DaoRemotes
import com.LanriRia.ir.room.remotes.EntityRemotes
import com.LanriRia.ir.ui.MainActivity
import com.LanriRia.ir.ui.MyRemotesActivity
import com.LanriRia.ir.ui.RemoteActivity
import com.LanriRia.ir.ui.RemoteListActivity
import com.LanriRia.ir.ui.ScanRemoteActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** J8 (Favorites tab) and J9 (My remotes): the remotes saved in Room, listed, filtered, searched, toggled and deleted. */
@RunWith(RobolectricTestRunner::class)
class SavedRemotesTest {
    /**
     * Runs main-looper tasks that fall due within 10 ms of virtual time; used between polls.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))

    /**
     * Tries at most 250 times with 20 ms real sleeps, roughly five seconds, and returns quietly on
     * timeout so that the caller's assertEquals reports the mismatch.
     */
    private fun until(done: () -> Boolean) { for (i in 0 until 250) { idle(); if (done()) return; Thread.sleep(20) } }

    /**
     * Reads the adapter's submitted list rather than child views, so rows count even before
     * layout.
     */
    private fun rows(list: RecyclerView) = (list.adapter as MyRemotesAdapter).currentList.map { it.myRemoteName }

    /** Waits for the list to show these names (Room and the list's diff run on other threads). */
    private fun expect(list: RecyclerView, vararg names: String) {
        until { rows(list) == names.toList() }
        assertEquals(names.toList(), rows(list))
    }

    /** Waits for the rows, name and heart, to be these (a reload after a favourite toggle shows them). */
    private fun shown(list: RecyclerView, vararg rows: Pair<String, Boolean>) {
        val now = { (list.adapter as MyRemotesAdapter).currentList.map { it.myRemoteName to it.isFavorite } }
        until { now() == rows.toList() }
        assertEquals(rows.toList(), now())
    }

    /** Taps a button of the row at this position. */
    private fun tap(list: RecyclerView, position: Int, id: Int) {
        // Measures and lays out the list at 1000 by 4000 px so findViewHolderForAdapterPosition
        // can return a holder; without a layout it returns null and the !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 4000)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == 0) row else row.findViewById(id)).performClick()
        idle()
    }

    /**
     * Compared as a set, because the order in which the DAO returns rows is not asserted.
     */
    private fun stored(dao: DaoRemotes) = runBlocking { dao.getAllRemotes() }.map { it.myRemoteName to it.isFavorite }.toSet()

    /** Activities started from here, the latest first. */
    private fun started(activity: Activity) = generateSequence { shadowOf(activity).nextStartedActivity }.toList()

    private fun filter(root: View, card: Int, list: RecyclerView, vararg names: String) {
        root.findViewById<View>(card).performClick()
        expect(list, *names)
    }

    private fun search(root: View, text: String, list: RecyclerView, vararg names: String) {
        root.findViewById<EditText>(IdRes.searchEditText).setText(text)
        expect(list, *names)
    }

    private fun delete(list: RecyclerView, position: Int) {
        tap(list, position, IdRes.delete_btn)
        // Confirms through the most recent dialog, which the delete button is expected to have
        // opened.
        ShadowDialog.getLatestDialog().findViewById<View>(IdRes.yes).performClick()
    }

    private fun opens(activity: Activity, list: RecyclerView, name: String, prototype: String) {
        tap(list, 0, 0)
        // first() is the most recent start, following started's order.
        val intent = started(activity).first()
        assertEquals(RemoteActivity::class.java.name, intent.component?.className)
        assertEquals(name to prototype, intent.getStringExtra("name") to intent.getStringExtra("prototype"))
    }

    @Test
    fun favoritesTabListsOnlyFavouritesAndFiltersSearchesUnfavouritesAndDeletes() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // ViewPager2's FragmentStateAdapter tags fragments "f" plus the item id, so page 3 is
        // looked up below as "f3".
        main.get().findViewById<ViewPager2>(IdRes.viewPager).currentItem = 3
        idle()
        val page = main.get().supportFragmentManager.findFragmentByTag("f3") as FavoritesFragment
        val root = page.requireView()
        val list = root.findViewById<RecyclerView>(IdRes.recycler_view)
        // The empty-state view must appear before any rows exist, and tapping it must start
        // ScanRemoteActivity.
        until { root.findViewById<View>(IdRes.noRemote).visibility == View.VISIBLE }
        root.findViewById<View>(IdRes.noRemote).performClick()
        assertEquals(ScanRemoteActivity::class.java.name, started(main.get()).first().component?.className)

        // a favourite added from a Samsung remote list, a Receiver favourite and a plain saved remote
        val intent = Intent(RuntimeEnvironment.getApplication(), RemoteListActivity::class.java)
            .putExtra("brandName", "Samsung").putExtra("actionFor", "TV")
        // A remote list opened for one brand with actionFor TV; the test waits for its two rows
        // and favourites the first, and the toast confirms the save.
        val remotes = Robolectric.buildActivity(RemoteListActivity::class.java, intent).setup().get()
        val remoteList = remotes.findViewById<RecyclerView>(IdRes.recycler_view)
        until { remoteList.adapter?.itemCount == 2 }
        tap(remoteList, 0, IdRes.favorite_btn_remote)
        until { ShadowToast.getTextOfLatestToast() == "Added to favorites!" }
        // Inserts through the fragment's DAO a favourite receiver row and a non-favourite TV row;
        // only favourites belong on this tab.
        runBlocking {
            page.daoRemotes.insertAll(listOf(
                EntityRemotes("r1", "Starsat SR-X1", "Hall", "Receiver", "starsat_rec_1", "", true, "Receiver"),
                EntityRemotes("r2", "Sony Bravia", "Bedroom", "TV", "sony_tv_1", "", false, "TV")))
        }
        // Pausing and resuming the activity makes the page reload, which picks up the rows written
        // directly to Room.
        main.pause().resume()
        // Rows show myRemoteName, the third constructor value for the inserted rows (here "Hall");
        // the non-favourite row stays hidden.
        expect(list, "Samsung Smart TV", "Hall")

        // The receiver card leaves only "Hall", the TV card leaves only the remote-list favourite,
        // and the all card restores both.
        filter(root, IdRes.cardRec, list, "Hall")
        filter(root, IdRes.cardTV, list, "Samsung Smart TV")
        filter(root, IdRes.cardAll, list, "Samsung Smart TV", "Hall")
        // Search ignores case, so "HAL" keeps "Hall"; clearing the text under the all card brings
        // both rows back.
        search(root, "HAL", list, "Hall")
        search(root, "", list, "Samsung Smart TV", "Hall")
        // Opening passes the model name and prototype as extras, not the user's name.
        opens(main.get(), list, "Samsung Smart TV", "samsung_tv_1")

        // Unfavouriting on this tab removes the row from the list. The last row is then deleted,
        // so Room keeps the unfavourited row as false plus the "Bedroom" row that never was a
        // favourite.
        tap(list, 0, IdRes.favorite_btn)
        expect(list, "Hall")
        delete(list, 0)
        until { root.findViewById<View>(IdRes.noRemote).visibility == View.VISIBLE }
        assertEquals(setOf("Samsung Smart TV" to false, "Bedroom" to false), stored(page.daoRemotes))
    }

    @Test
    fun myRemotesListsEverySavedRemoteAndFiltersSearchesTogglesAndDeletes() {
        // Unlike the Favorites tab, this screen lists every saved row whether or not it is a
        // favourite.
        val controller = Robolectric.buildActivity(MyRemotesActivity::class.java).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        val list = activity.findViewById<RecyclerView>(IdRes.recycler_view)
        until { activity.findViewById<View>(IdRes.noRemote).visibility == View.VISIBLE }
        activity.findViewById<View>(IdRes.noRemote).performClick()
        assertEquals(ScanRemoteActivity::class.java.name, started(activity).first().component?.className)

        runBlocking {
            activity.daoRemotes.insertAll(listOf(
                EntityRemotes("r1", "Sony Bravia", "Bedroom", "TV", "sony_tv_1", "", false, "TV"),
                EntityRemotes("r2", "Starsat SR-X1", "Hall", "Receiver", "starsat_rec_1", "", true, "Receiver")))
        }
        // The same pause and resume reload shows the rows inserted behind the screen.
        controller.pause().resume()
        expect(list, "Bedroom", "Hall")
        assertEquals(View.GONE, activity.findViewById<View>(IdRes.noRemote).visibility)

        filter(root, IdRes.cardTV, list, "Bedroom")
        filter(root, IdRes.cardRec, list, "Hall")
        // Card and search combine: "bed" under the receiver card matches nothing, so the list is
        // empty.
        search(root, "bed", list)
        filter(root, IdRes.cardAll, list, "Bedroom", "Hall")
        search(root, "bed", list, "Bedroom")
        opens(activity, list, "Sony Bravia", "sony_tv_1")

        // the reload after a favourite toggle keeps the search text, and the chosen card
        tap(list, 0, IdRes.favorite_btn)
        // The toggle reloads the list, yet the "bed" search still hides "Hall" while the heart
        // turns to true.
        shown(list, "Bedroom" to true)
        search(root, "", list, "Bedroom", "Hall")
        // The TV card chosen here stays applied through the second toggle, so only the TV row
        // shows afterwards.
        filter(root, IdRes.cardTV, list, "Bedroom")
        tap(list, 0, IdRes.favorite_btn)
        shown(list, "Bedroom" to false)
        filter(root, IdRes.cardAll, list, "Bedroom", "Hall")
        // Under the all card, position 1 is the receiver row; deleting it leaves only "Bedroom",
        // stored as not favourite.
        delete(list, 1)
        expect(list, "Bedroom")
        assertEquals(setOf("Bedroom" to false), stored(activity.daoRemotes))
    }
}
