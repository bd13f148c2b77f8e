/*
 * Binds the views of the item_remote layout to typed fields so callers can reach them without
 * further lookups. Both inflate overloads inflate the layout and pass its root to bind. bind looks
 * up six required children by id, in a fixed order, and builds the binding only when every one of
 * them is found. If a lookup fails, bind throws a NullPointerException that names that view's
 * resource. The root view must be a LinearLayout, because bind casts it to one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRemoteBinding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView favoriteBtnRemote;

  @NonNull
  public final ImageView premiumLockIcon;

  @NonNull
  public final View premiumOverlay;

  @NonNull
  public final RoundedImageView remoteImage;

  @NonNull
  public final TextView remoteName;

  @NonNull
  public final ImageView viewBtn;

  /**
   * Private, so instances come only from bind, which has already checked that each view is
   * non-null.
   */
  private ItemRemoteBinding(@NonNull LinearLayout rootView, @NonNull ImageView favoriteBtnRemote,
      @NonNull ImageView premiumLockIcon, @NonNull View premiumOverlay,
      @NonNull RoundedImageView remoteImage, @NonNull TextView remoteName,
      @NonNull ImageView viewBtn) {
    this.rootView = rootView;
    this.favoriteBtnRemote = favoriteBtnRemote;
    this.premiumLockIcon = premiumLockIcon;
    this.premiumOverlay = premiumOverlay;
    this.remoteImage = remoteImage;
    this.remoteName = remoteName;
    this.viewBtn = viewBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's XML layout params are not resolved against a container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand afterwards, but still passes
    // parent so the root gets layout params from it. If attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.item_remote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemoteBinding bind(@NonNull View rootView) {
    // "id" holds the view id that was looked up last, so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block to the single error path below, so the
    // block ends normally only by returning the binding.
    missingId: {
      id = IdRes.favorite_btn_remote;
      ImageView favoriteBtnRemote = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBtnRemote == null) {
        break missingId;
      }

      id = IdRes.premium_lock_icon;
      ImageView premiumLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumLockIcon == null) {
        break missingId;
      }

      id = IdRes.premium_overlay;
      View premiumOverlay = ViewBindings.findChildViewById(rootView, id);
      if (premiumOverlay == null) {
        break missingId;
      }

      id = IdRes.remote_image;
      RoundedImageView remoteImage = ViewBindings.findChildViewById(rootView, id);
      if (remoteImage == null) {
        break missingId;
      }

      id = IdRes.remote_name;
      TextView remoteName = ViewBindings.findChildViewById(rootView, id);
      if (remoteName == null) {
        break missingId;
      }

      id = IdRes.viewBtn;
      ImageView viewBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewBtn == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, and any other root type throws
      // ClassCastException here.
      return new ItemRemoteBinding((LinearLayout) rootView, favoriteBtnRemote, premiumLockIcon,
          premiumOverlay, remoteImage, remoteName, viewBtn);
    }
    // id still holds the first lookup that failed. For example, if remote_image is missing, the
    // message names that resource and not the views checked after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
