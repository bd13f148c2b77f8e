/*
 * Plays a clip bundled as a raw resource in a VideoView and moves it into picture-in-picture,
 * either from a button or when the user leaves the activity. The isInPictureInPictureMode field is
 * updated only in onPictureInPictureModeChanged. It decides whether onResume restarts playback and
 * whether onUserLeaveHint requests PiP. The same callback hides the button and action bar while in
 * PiP and shows them again afterwards.
 */
package com.LanriRia.ir.ui

import com.LanriRia.ir.R

import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.view.View
import android.widget.Button
import android.widget.VideoView

class VideoPlayerActivity : BaseActivity() {
    private lateinit var videoView: VideoView
    private lateinit var pipButton: Button
    /**
     * Holds the last value passed to onPictureInPictureModeChanged; it is false until the first
     * change.
     */
    private var isInPictureInPictureMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)
        videoView = findViewById(R.id.videoView)
        pipButton = findViewById(R.id.pipButton)

        // Enable PiP button
        pipButton.setOnClickListener {
            enterPipMode()
        }

        setupVideoPlayer()
    }

    private fun setupVideoPlayer() {
        // The android.resource URI finds the clip by its numeric resource id under this app's
        // package.
        videoView.setVideoURI(Uri.parse("android.resource://$packageName/${R.raw.placeholder_clip}"))
    }

    private fun enterPipMode() {
        // The PiP API used here needs API 26 (O); on older versions the request does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A fixed 16:9 ratio is requested for the PiP window whatever the clip's real size.
            val aspectRatio = Rational(16, 9)
            val params = PictureInPictureParamsFactory.newPictureInPictureParamsBuilder()
                .setAspectRatio(aspectRatio)
                .build()
            enterPictureInPictureMode(params)
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        this.isInPictureInPictureMode = isInPictureInPictureMode
        if (isInPictureInPictureMode) {
            pipButton.visibility = View.GONE
            supportActionBar?.hide()
        } else {
            pipButton.visibility = View.VISIBLE
            supportActionBar?.show()
        }
    }

    override fun onResume() {
        super.onResume()
        if (::videoView.isInitialized && !isInPictureInPictureMode) {
            videoView.start()
        }
    }

    override fun onStop() {
        super.onStop()
        // Pausing in onStop rather than onPause keeps the video playing in PiP, where the activity
        // is paused but still visible.
        if (::videoView.isInitialized && videoView.isPlaying) {
            videoView.pause()
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Automatically enter PiP mode when user leaves the app
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !isInPictureInPictureMode) {
            enterPipMode()
        }
    }
}
