/*
 * Binds the activity_video_player layout to code: a RelativeLayout root holding a Button, a
 * TextView and a VideoView. Both inflate methods build the view tree and pass it to bind. bind
 * looks up the three children in a fixed order and either returns a binding that holds all of them
 * or throws, naming the first id it did not find.
 */
package com.LanriRia.ir.databinding;

import app.res.IdRes;
import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class ActivityVideoPlayerBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button pipButton;

  @NonNull
  public final TextView pipIndicator;

  @NonNull
  public final VideoView videoView;

  /**
   * Private, so bind is the only way to get an instance, and every field holds a view that was
   * actually found.
   */
  private ActivityVideoPlayerBinding(@NonNull final RelativeLayout rootView,
      @NonNull final Button pipButton, @NonNull final TextView pipIndicator,
      @NonNull final VideoView videoView) {
    this.rootView = rootView;
    this.pipButton = pipButton;
    this.pipIndicator = pipIndicator;
    this.videoView = videoView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order decides the error: if pipButton and videoView are both absent, the message
      // names pipButton and videoView is never searched.
      id = IdRes.pipButton;
      final Button pipButton = ViewBindings.findChildViewById(rootView, id);
      if (pipButton == null) {
        break missingId;
      }

      id = IdRes.pipIndicator;
      final TextView pipIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pipIndicator == null) {
        break missingId;
      }

      id = IdRes.videoView;
      final VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds; a root of any other type throws
      // ClassCastException here.
      return new ActivityVideoPlayerBinding((RelativeLayout) rootView, pipButton, pipIndicator,
          videoView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is false so that the inflated root comes back, not parent; parent still supplies
    // layout params for it.
    final View root = inflater.inflate(LayoutIds.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
