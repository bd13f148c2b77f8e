/*
 * Covers three independent pieces: the video player activity, the push message service and the app
 * integrity check. The player test reads the VideoView's shadow for the URI and play state, and
 * drives picture-in-picture both by the button and by userLeaving. The messaging test feeds
 * RemoteMessage objects straight into onMessageReceived and reads back the posted notification.
 * The integrity test runs the suspend check to completion with runBlocking.
 */
package com.LanriRia.ir

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import android.widget.Button
import android.widget.VideoView
import com.LanriRia.ir.security.AppIntegrityManager
import com.LanriRia.ir.ui.VideoPlayerActivity
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView

@RunWith(RobolectricTestRunner::class)
class PlayerMessagingIntegrityTest {
    private val app = RuntimeEnvironment.getApplication()

    // J18: the clip plays; the PiP button enters picture-in-picture, and so does leaving the app.
    @Test
    fun videoPlaysAndEntersPictureInPicture() {
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java).setup().get()
        val video = shadowOf(player.findViewById<VideoView>(R.id.videoView))
        // The clip is the package's raw resource, addressed by id in android.resource URI form.
        assertEquals("android.resource://com.LanriRia.ir/${R.raw.placeholder_clip}", video.videoURIString)
        // START means start() was called on the view during setup.
        assertEquals(ShadowVideoView.START, video.currentVideoState)
        assertTrue(app.resources.openRawResource(R.raw.placeholder_clip).use { it.readBytes() }.isNotEmpty())
        player.findViewById<Button>(R.id.pipButton).performClick()
        assertTrue(player.isInPictureInPictureMode)

        // A second, fresh activity shows that picture-in-picture on leaving comes from
        // userLeaving, not from setup.
        val left = Robolectric.buildActivity(VideoPlayerActivity::class.java).setup()
        assertFalse(left.get().isInPictureInPictureMode)
        left.userLeaving()
        assertTrue(left.get().isInPictureInPictureMode)
    }

    // J20: a new_remote message gives the formatted notification on remote_updates; another
    // message shows its own title/body, or the default title; nothing is posted without permission.
    @Test
    fun pushMessagesPostNotifications() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val manager = app.getSystemService(NotificationManager::class.java)
        val notifications = shadowOf(manager)
        // Posts one message and returns the only notification present. singleOrNull gives null for
        // none or more than one, so the later asserts hold only if every message reuses one
        // notification id.
        fun receive(vararg data: Pair<String, String>): Notification? {
            service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } }))
            shadowOf(Looper.getMainLooper()).idle()
            return notifications.allNotifications.singleOrNull()
        }
        fun Notification.texts() = extras.getString(Notification.EXTRA_TITLE) to extras.getString(Notification.EXTRA_TEXT)

        // Before the permission is granted, a message posts nothing.
        assertEquals(null, receive("gcm.n.title" to "Hello", "gcm.n.body" to "World"))
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The remote name, brand and device type fill the body as name (brand, type).
        val newRemote = receive("type" to "new_remote", "remoteName" to "UE40", "brandName" to "Samsung", "remoteFor" to "TV")!!
        assertEquals("New remote available" to "UE40 (Samsung, TV) is now available", newRemote.texts())
        assertEquals("remote_updates", newRemote.channelId)
        // The channel is created with high importance.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("remote_updates").importance)
        assertEquals("Hello" to "World", receive("gcm.n.title" to "Hello", "gcm.n.body" to "World")!!.texts())
        // A message with a type other than new_remote and no title or body gets the default title
        // and an empty text.
        assertEquals("New remote available" to "", receive("type" to "update")!!.texts())
    }

    // J22: the integrity stand-in refuses, so the app is not verified.
    @Test
    fun integrityCheckFailsWhenRefused() {
        // runBlocking waits for the suspend check, which returns false when the integrity request
        // is refused.
        assertFalse(runBlocking { AppIntegrityManager(app).verifyAppIntegrity() })
    }
}
