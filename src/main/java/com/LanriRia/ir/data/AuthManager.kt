/*
 * Signs the user in anonymously with Firebase and keeps one device record per user under
 * user_devices/<uid> in Realtime Database. The record holds the device id, last-active time, model
 * and app version. initializeAuth must run first: it signs in if needed, stores the uid in private
 * preferences and overwrites the record with this device, so the last device to initialize wins.
 * isActiveDevice and the conflict listener compare that record's deviceId with this device's id,
 * which getDeviceId caches in the same preferences. When no user is signed in, the other public
 * methods return false or do nothing.
 */
package com.LanriRia.ir.data

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.os.Build
import android.provider.Settings
import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.tasks.await

class AuthManager(private val context: Context) {
    private val auth: FirebaseAuth = FirebaseAuth.getInstance()
    private val database: FirebaseDatabase = FirebaseDatabase.getInstance()
    private val devicesRef: DatabaseReference = database.getReference("user_devices")
    private val prefs: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val TAG = "AuthManager"
        private const val PREF_NAME = "auth_prefs"
        private const val KEY_USER_ID = "user_id"
        private const val KEY_DEVICE_ID = "device_id"
    }

    /**
     * Initialize authentication with anonymous sign-in
     */
    suspend fun initializeAuth(): Boolean {
        // Any sign-in exception is caught below and becomes false, but errors inside
        // registerDevice are caught there and leave the result true.
        return try {
            // Check if user is already signed in
            if (auth.currentUser == null) {
                // Sign in anonymously - no user interaction required
                val result = auth.signInAnonymously().await()
                Log.d(TAG, "Anonymous sign in successful: ${result.user?.uid}")
            }

            // Get current user
            val user = auth.currentUser
            if (user != null) {
                // Store user ID locally
                prefs.edit().putString(KEY_USER_ID, user.uid).apply()

                // Register this device as the active device
                registerDevice(user.uid)
                return true
            } else {
                Log.e(TAG, "Failed to get current user after sign in")
                return false
            }
        } catch (e: Exception) {
            Log.e(TAG, "Authentication failed", e)
            false
        }
    }

    /**
     * Get the current user ID
     */
    fun getCurrentUserId(): String? {
        return auth.currentUser?.uid
    }

    /**
     * Get or generate a unique device ID
     */
    private fun getDeviceId(): String {
        // A cached id is reused on later calls. The first call falls back to ANDROID_ID, or, if
        // that is null, to an id such as "device_" plus the current milliseconds. The result is
        // cached again.
        var deviceId = prefs.getString(KEY_DEVICE_ID, null)
        if (deviceId == null) {
            deviceId = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            ) ?: "device_${System.currentTimeMillis()}"

            prefs.edit().putString(KEY_DEVICE_ID, deviceId).apply()
        }
        return deviceId
    }

    /**
     * Get the app version name from package info
     */
    private fun getAppVersion(): String {
        return try {
            // Flags of 0 ask for no extra package data. Any failure, and a null versionName, both
            // give "Unknown".
            val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName ?: "Unknown"
        } catch (e: Exception) {
            "Unknown"
        }
    }

    /**
     * Register this device as the active device for the user
     * This will overwrite any previous device registration
     */
    private suspend fun registerDevice(userId: String) {
        val deviceId = getDeviceId()
        val deviceData = mapOf(
            "deviceId" to deviceId,
            "lastActive" to System.currentTimeMillis(),
            "deviceModel" to "${Build.MANUFACTURER} ${Build.MODEL}",
            "appVersion" to getAppVersion()
        )

        // The earlier read only feeds a warning log. setValue then replaces the whole node
        // whatever it held. Failures are only logged, so sign-in still counts as successful.
        try {
            // Check if another device is already registered
            val existingDevice = devicesRef.child(userId).get().await()
            if (existingDevice.exists()) {
                val existingDeviceId = existingDevice.child("deviceId").getValue(String::class.java)
                if (existingDeviceId != null && existingDeviceId != deviceId) {
                    Log.w(TAG, "User $userId already has device $existingDeviceId registered. Replacing with $deviceId")
                }
            }

            // Register this device
            devicesRef.child(userId).setValue(deviceData).await()
            Log.d(TAG, "Device $deviceId registered for user $userId")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to register device", e)
        }
    }

    /**
     * Check if this device is the active device for the user
     */
    suspend fun isActiveDevice(): Boolean {
        // With no signed-in user this returns false without touching the network.
        val userId = auth.currentUser?.uid ?: return false
        val deviceId = getDeviceId()

        return try {
            val registeredDeviceId = devicesRef.child(userId).get().await()
                .child("deviceId").getValue(String::class.java)
            // A missing record or deviceId reads as null, which never equals this device's
            // non-null id, so the answer is false.
            registeredDeviceId == deviceId
        } catch (e: Exception) {
            Log.e(TAG, "Failed to check device status", e)
            false
        }
    }

    /**
     * Sign out and remove this device's registration
     */
    suspend fun signOut() {
        // The uid is read before auth.signOut because currentUser is null afterwards. A failed
        // removal still lets the sign-out go ahead.
        val userId = auth.currentUser?.uid
        if (userId != null) {
            try {
                // Remove device registration
                devicesRef.child(userId).removeValue().await()
                Log.d(TAG, "Device registration removed")
            } catch (e: Exception) {
                Log.e(TAG, "Failed to remove device registration", e)
            }
        }

        // Sign out from Firebase
        auth.signOut()
        // This clears the cached device id as well as the user id, so the next getDeviceId works
        // it out again.
        prefs.edit().clear().apply()
        Log.d(TAG, "User signed out")
    }

    /**
     * Real-time listener to check if this device is still active
     */
    fun startDeviceConflictListener(onDeviceConflict: () -> Unit) {
        // The device id is taken once here. The callback runs on the first snapshot and on every
        // change where the record's deviceId is non-null and differs. A deleted record, as after
        // signOut, does not trigger it.
        val userId = auth.currentUser?.uid ?: return
        val deviceId = getDeviceId()

        devicesRef.child(userId).addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    val activeDeviceId = snapshot.child("deviceId").getValue(String::class.java)
                    if (activeDeviceId != null && activeDeviceId != deviceId) {
                        Log.w(TAG, "Device conflict detected. This device ($deviceId) is no longer active. Active device: $activeDeviceId")
                        onDeviceConflict()
                    }
                }
            }

            override fun onCancelled(error: DatabaseError) {
                Log.e(TAG, "Device listener cancelled", error.toException())
            }
        })
    }

    /**
     * Update last active timestamp for this device
     */
    fun updateLastActive() {
        val userId = auth.currentUser?.uid ?: return
        // This writes only the lastActive child and leaves the other fields alone. It is not
        // awaited, so a failure goes unreported.
        devicesRef.child(userId).child("lastActive").setValue(System.currentTimeMillis())
    }
}
