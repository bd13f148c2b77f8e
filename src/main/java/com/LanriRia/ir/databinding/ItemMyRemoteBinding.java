/*
 * Binds the item_my_remote layout: delete and favorite images plus three text views under a
 * LinearLayout root. Both inflate paths hand the tree to bind. bind resolves the five children in
 * a fixed order and constructs the binding only after all are found. The first missing id is
 * thrown as a NullPointerException carrying its resource name.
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

public final class ItemMyRemoteBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ImageView favoriteBtn;

  @NonNull
  public final TextView myRemoteName;

  @NonNull
  public final TextView remoteName;

  @NonNull
  public final TextView textMyType;

  /**
   * Private, so every instance comes from bind with all five views resolved.
   */
  private ItemMyRemoteBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteBtn,
      @NonNull ImageView favoriteBtn, @NonNull TextView myRemoteName, @NonNull TextView remoteName,
      @NonNull TextView textMyType) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.favoriteBtn = favoriteBtn;
    this.myRemoteName = myRemoteName;
    this.remoteName = remoteName;
    this.textMyType = textMyType;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, keeping the row's own LinearLayout as the
    // returned root.
    View root = inflater.inflate(LayoutIds.item_my_remote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyRemoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids here use underscores while the fields use camelCase: deleteBtn maps to delete_btn,
      // myRemoteName to my_remote_name. textMyType is the only id spelled like its field.
      id = IdRes.delete_btn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = IdRes.favorite_btn;
      ImageView favoriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBtn == null) {
        break missingId;
      }

      id = IdRes.my_remote_name;
      TextView myRemoteName = ViewBindings.findChildViewById(rootView, id);
      if (myRemoteName == null) {
        break missingId;
      }

      // my_remote_name and remote_name are two separate ids, so both text views must exist in the
      // layout for bind to succeed.
      id = IdRes.remote_name;
      TextView remoteName = ViewBindings.findChildViewById(rootView, id);
      if (remoteName == null) {
        break missingId;
      }

      id = IdRes.textMyType;
      TextView textMyType = ViewBindings.findChildViewById(rootView, id);
      if (textMyType == null) {
        break missingId;
      }

      // All five lookups succeeded; the root cast requires a LinearLayout at the top of the
      // layout.
      return new ItemMyRemoteBinding((LinearLayout) rootView, deleteBtn, favoriteBtn, myRemoteName,
          remoteName, textMyType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
