package com.LanriRia.ir

import com.google.firebase.database.FirebaseDatabase
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Each test starts the app as a new process would. The database stand-in outlives a test in
 * Robolectric's shared class loader, so before each start it forgets the value listeners of the
 * earlier tests' screens, and their pending deliveries are skipped. Found through META-INF/services.
 */
class ForgetEarlierListeners : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val database = FirebaseDatabase.getInstance()
        val root = field(FirebaseDatabase::class.java, "root").get(database)
        synchronized(root) {
            val registrations = field(FirebaseDatabase::class.java, "registrations").get(database) as MutableList<*>
            for (r in registrations) field(r!!.javaClass, "active").setBoolean(r, false)
            registrations.clear()
        }
    }

    private fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }
}
