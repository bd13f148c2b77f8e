package com.LanriRia.ir

import com.google.firebase.database.FirebaseDatabase

/** How many value listeners the database stand-in holds on "Remotes" (its registrations, read by reflection). */
internal fun remotesListeners(): Int {
    val registrations = FirebaseDatabase::class.java.getDeclaredField("registrations")
        .apply { isAccessible = true }.get(FirebaseDatabase.getInstance()) as List<*>
    return registrations.count { r -> r!!.javaClass.getDeclaredField("path").apply { isAccessible = true }.get(r) == listOf("Remotes") }
}
