/*
 * Boots the app under Robolectric, starts one activity chosen by system properties, and lets its
 * posted work run before drawing. It then lays out and draws the window's decor view at the
 * configured display size, prints the visible texts and writes a PNG. The test first resolves the
 * activity class and its extras, then idles the main looper, then measures, lays out and draws.
 * printTexts walks the view tree depth-first, parents before children.
 */
package com.LanriRia.ir

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.LanriRia.ir.myApplication.MyApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start: boots MyApplication in the host, starts the activity named by -Dscreen (default
 * MainActivity; a bare name means com.LanriRia.ir.ui.<name>) with the string extras of
 * -Dextras=key=value,key=value, prints the texts its window shows and writes it to
 * target/screen.png. Not a test (surefire's default includes skip it): run it with
 *   mvn -B -q test -Dtest=Launch [-Dscreen=DashboardActivity]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MyApplication::class, qualifiers = "w360dp-h640dp-xxhdpi")
class Launch {
    @Test
    fun screen() {
        // A blank or missing property falls back to MainActivity. For example,
        // -Dscreen=DashboardActivity resolves to com.LanriRia.ir.ui.DashboardActivity, while a
        // name containing any dot is taken as a fully qualified class name.
        val name = System.getProperty("screen")?.takeIf { it.isNotBlank() } ?: "MainActivity"
        // The cast to Class<out Activity> is unchecked, so a class that is not an Activity only
        // fails later, inside buildActivity.
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(if ('.' in name) name else "com.LanriRia.ir.ui.$name") as Class<out Activity>
        val intent = Intent(RuntimeEnvironment.getApplication(), screen)
        // Pieces without '=' are dropped, and every extra is a string. A value runs to the end of
        // its piece, so a=b=c gives key a the value b=c, and no value can hold a comma.
        System.getProperty("extras")?.split(',')?.filter { '=' in it }?.forEach {
            intent.putExtra(it.substringBefore('='), it.substringAfter('='))
        }
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        // Idling a virtual second runs delayed main-thread posts before the window is measured and
        // drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val decor = activity.window.decorView
        val dm = activity.resources.displayMetrics
        // EXACTLY specs at the display's pixel size make the decor fill the configured
        // w360dp-h640dp xxhdpi screen (1080x1920 px at density 3). They match the bitmap drawn
        // into next.
        decor.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, dm.widthPixels, dm.heightPixels)
        val bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))

        println("${screen.simpleName} shows:")
        printTexts(decor)
        // Without a basedir property, the path is relative to the working directory.
        val out = File(System.getProperty("basedir", "."), "target/screen.png")
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote ${out.absolutePath} (${dm.widthPixels}x${dm.heightPixels})")
    }

    /**
     * Returns at the first view that is not shown, so a hidden parent hides its whole subtree, and
     * blank texts are skipped.
     */
    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
