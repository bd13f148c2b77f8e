/*
 * Lays out RemoteListActivity for a TV brand, clicks the image button on the first row, and
 * captures the intent for ImageDisplayActivity with its two-item IMAGE_LIST. It then starts that
 * activity with the same intent and checks the counter, arrow visibility, pager size and dots.
 * Finally it steps right and back. Looper time is advanced after each step so that callbacks
 * update the views before they are read.
 */
package com.LanriRia.ir

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.LanriRia.ir.myApplication.MyApplication
import com.LanriRia.ir.ui.ImageDisplayActivity
import com.LanriRia.ir.ui.RemoteListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** J17: ImageDisplayActivity opened from a remote's image button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ImageDisplayTest {
    @Test
    fun remoteImageButtonOpensPagerWithArrowsCounterAndDots() {
        val looper = shadowOf(Looper.getMainLooper())
        // The action and brand extras choose which remotes the list loads.
        val listIntent = Intent(RuntimeEnvironment.getApplication(), RemoteListActivity::class.java)
            .putExtra("actionFor", "TV").putExtra("brandName", "Samsung")
        val list = Robolectric.buildActivity(RemoteListActivity::class.java, listIntent).setup().get()
        looper.idleFor(Duration.ofSeconds(1))
        val rv = list.findViewById<RecyclerView>(R.id.recycler_view)
        // A tall layout makes sure a holder exists for position 0 before its button is clicked.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 5000)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.viewBtn).performClick()
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(ImageDisplayActivity::class.java.name, intent.component!!.className)
        assertEquals(2, intent.getStringArrayListExtra("IMAGE_LIST")!!.size)

        // Reusing the captured intent gives the viewer exactly the extras that a real launch from
        // the list would carry.
        val activity = Robolectric.buildActivity(ImageDisplayActivity::class.java, intent).setup().get()
        looper.idleFor(Duration.ofSeconds(1))
        val counter = activity.findViewById<TextView>(R.id.imageCounter)
        val left = activity.findViewById<View>(R.id.arrowLeft)
        val right = activity.findViewById<View>(R.id.arrowRight)
        // The counter reads "page/total" counting from 1, so the first of two images shows "1/2".
        assertEquals("1/2", counter.text.toString())
        // On the first page only the right arrow shows; on the last page only the left one does.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(left.visibility, right.visibility))
        assertEquals(2, activity.findViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount)
        // Counts the dots inside a single wrapping ViewGroup when the indicator has one, and
        // otherwise its direct children; either way two images give 2.
        assertEquals(2, activity.findViewById<ViewGroup>(R.id.dotsIndicator).let { (it.getChildAt(0) as? ViewGroup)?.childCount ?: it.childCount })

        right.performClick()
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals("2/2", counter.text.toString())
        // At page 2 of 2 the arrows swap: left shows and right hides.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(left.visibility, right.visibility))
        left.performClick()
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals("1/2", counter.text.toString())
    }
}
