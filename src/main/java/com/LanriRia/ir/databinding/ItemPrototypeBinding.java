/*
 * Binds the item_prototype layout: a delete image and two text views under a LinearLayout root.
 * inflate builds the tree and passes its root to bind. bind looks up delete_btn, remote_name and
 * remote_type in that order and returns a binding only when all three exist. Otherwise it throws
 * naming the first one missing.
 */
package com.LanriRia.ir.databinding;

import app.res.IdRes;
import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class ItemPrototypeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final TextView remoteName;

  @NonNull
  public final TextView remoteType;

  /**
   * Only bind calls this, after each lookup returned non-null.
   */
  private ItemPrototypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteBtn,
      @NonNull TextView remoteName, @NonNull TextView remoteType) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.remoteName = remoteName;
    this.remoteType = remoteType;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrototypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrototypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets this layout's root, whatever the parent is.
    View root = inflater.inflate(LayoutIds.item_prototype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrototypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block by break means a lookup failed; id then holds that view's id for the
    // message.
    missingId: {
      id = IdRes.delete_btn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = IdRes.remote_name;
      TextView remoteName = ViewBindings.findChildViewById(rootView, id);
      if (remoteName == null) {
        break missingId;
      }

      // remote_type is the last lookup, so it is reported only when delete_btn and remote_name
      // were both found.
      id = IdRes.remote_type;
      TextView remoteType = ViewBindings.findChildViewById(rootView, id);
      if (remoteType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemPrototypeBinding((LinearLayout) rootView, deleteBtn, remoteName, remoteType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
