/*
 * Shows a system notification for each incoming Firebase Cloud Messaging message.
 * onMessageReceived picks the title and body from the message, then hands them to
 * showNotification. When the data payload has type "new_remote", the text comes from a localized
 * template filled with three data fields. Otherwise the text comes from the notification payload.
 * showNotification makes sure the "remote_updates" channel exists, builds the notification, and
 * posts it only if the platform allows it.
 */
package com.LanriRia.ir

import app.res.DrawableRes
import app.res.ResString
import androidx.core.content.ContextCompat

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import android.app.NotificationChannel

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Every call posts under the fixed id 1001, so a new message replaces the one still on screen
     * instead of stacking. The builder's channel id must match the channel created here, or the
     * notification will not show on Android O and later.
     */
    fun showNotification(title: String, body: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "remote_updates"
            val channelName = "Remote Updates"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, channelName, importance)
            // The channel is created on every call. The system ignores a repeat with an existing
            // id, so users keep any changes they made to the channel's settings.
            getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }

        val builder = NotificationCompat.Builder(this, "remote_updates")
            .setSmallIcon(DrawableRes.ic_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        // From Android 13 (TIRAMISU), posting needs the POST_NOTIFICATIONS runtime permission.
        // Without it, the message is dropped silently.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            NotificationManagerCompat.from(this).notify(1001, builder.build())
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        if (message.data["type"] == "new_remote") {
            // A missing key becomes an empty string, so the template still formats but leaves a
            // blank in that spot.
            val remoteName = message.data["remoteName"] ?: ""
            val brandName = message.data["brandName"] ?: ""
            val remoteFor = message.data["remoteFor"] ?: ""

            val title = getString(ResString.notification_new_remote_title)
            val body = getString(ResString.notification_new_remote_body, remoteName, brandName, remoteFor)
            showNotification(title, body)
        } else {
            // Fallback path: a message with no notification payload still shows the generic title
            // with an empty body.
            val title = message.notification?.title ?: getString(ResString.notification_new_remote_title)
            val body = message.notification?.body ?: ""
            showNotification(title, body)
        }
    }
}
