/*
 * Binds the dialog_permissions layout to code: a LinearLayout root with a Switch and a TextView.
 * The inflate overloads create the tree and pass it to bind. bind finds switchNotifications, then
 * tvTitle, and returns a binding only when both are present; otherwise it throws with the absent
 * id's resource name.
 */
package com.LanriRia.ir.databinding;

import app.res.IdRes;
import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class DialogPermissionsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch switchNotifications;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor; instances come only from bind, which has already rejected nulls.
   */
  private DialogPermissionsBinding(@NonNull final LinearLayout rootView,
      @NonNull final Switch switchNotifications, @NonNull final TextView tvTitle) {
    this.rootView = rootView;
    this.switchNotifications = switchNotifications;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionsBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = IdRes.switchNotifications;
      final Switch switchNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchNotifications == null) {
        break missingId;
      }

      id = IdRes.tvTitle;
      final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both lookups have succeeded.
      return new DialogPermissionsBinding((LinearLayout) rootView, switchNotifications, tvTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogPermissionsBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passes no parent, so the root is left unattached and its layout params are not generated
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.dialog_permissions, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }
}
