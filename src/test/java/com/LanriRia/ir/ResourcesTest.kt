/*
 * Checks, under Robolectric, that the app's generated view bindings, resource tables and manifest
 * fit together. The first test inflates every binding class by reflection under the app theme. It
 * then checks that one id keeps a fixed number and that the IdRes and ColorRes entries resolve to
 * the same entries as R. The second test asks the package manager for each screen activity. Both
 * tests use the application from RuntimeEnvironment and do not depend on each other's order.
 */
package com.LanriRia.ir

import android.content.ComponentName
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import app.res.ColorRes
import app.res.IdRes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun everyBindingInflatesItsLayoutAndPinnedIdsKeepTheirNumbers() {
        // Inflation runs inside a ContextThemeWrapper with the app theme, so that theme attributes
        // used by the layouts resolve as they would in the app.
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.Theme_IrRemote))
        // Each name becomes com.LanriRia.ir.databinding.<name>Binding. For example, ItemBrand
        // becomes ItemBrandBinding, and its static inflate(LayoutInflater, ViewGroup, boolean) is
        // called with no parent.
        val bindings = ("ActivityBrandsList ActivityDashboard ActivityImageDisplay ActivityIrExtensionSettings ActivityMain " +
            "ActivityMyRemotes ActivityRemote ActivityRemoteList ActivityScanRemote ActivitySettings ActivitySmartTvRemote " +
            "ActivityVideoPlayer CustomBottomNavItem DialogPermissions DialogueName FragmentClone FragmentFavorites " +
            "FragmentRemotes FragmentScan FragmentShare FragmentSmartTvs ItemBrand ItemButtons ItemDiscoveredTv " +
            "ItemImageSlider ItemMyRemote ItemPrototype ItemRemote ItemSmartTvBrand").split(" ")
        for (name in bindings) {
            // bind() throws when a view it looks up is missing or of another class
            Class.forName("com.LanriRia.ir.databinding.${name}Binding")
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, null, false)
        }
        // This fails when regenerating resources gives btnPower another number; the next two lines
        // tie the IdRes and ColorRes lookups back to R.
        assertEquals(2131296400, R.id.btnPower)
        assertEquals("btnPower", app.resources.getResourceEntryName(IdRes.btnPower))
        assertEquals(app.getColor(R.color.appClr), app.getColor(ColorRes.appClr))
    }

    @Test
    fun theManifestNamesEveryScreen() {
        val screens = ("MainActivity DashboardActivity BrandsListActivity RemoteListActivity RemoteActivity ScanRemoteActivity " +
            "MyRemotesActivity SettingsActivity IrExtensionSettingsActivity ImageDisplayActivity VideoPlayerActivity " +
            "SmartTvRemoteActivity TestDeviceConflictActivity").split(" ")
        for (screen in screens) {
            // getActivityInfo throws NameNotFoundException for a class the manifest does not
            // declare, so the loop needs no assertion.
            app.packageManager.getActivityInfo(ComponentName(app, "com.LanriRia.ir.ui.$screen"), 0)
        }
    }
}
