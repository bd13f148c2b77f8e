/*
 * Gives typed access to the custom_bottom_nav_item layout: a LinearLayout root with an ImageView
 * and a TextView. inflate builds the tree from the layout and hands it to bind. bind finds the
 * icon first and the text second, and throws on the first that is absent; the returned binding
 * exposes both children and the root.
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

public final class CustomBottomNavItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final TextView navText;

  private CustomBottomNavItemBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView navIcon, @NonNull final TextView navText) {
    this.rootView = rootView;
    this.navIcon = navIcon;
    this.navText = navText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBottomNavItemBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = IdRes.nav_icon;
      // findChildViewById returns a generic type, so a view with this id that is not an ImageView
      // fails here with ClassCastException instead of returning null.
      final ImageView navIcon = ViewBindings.findChildViewById(rootView, id);
      if (navIcon == null) {
        break missingId;
      }

      id = IdRes.nav_text;
      final TextView navText = ViewBindings.findChildViewById(rootView, id);
      if (navText == null) {
        break missingId;
      }

      return new CustomBottomNavItemBinding((LinearLayout) rootView, navIcon, navText);
    }
    // Reached only through a break, so id holds the missing view's id; getResourceName turns it
    // into the full package:type/entry name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CustomBottomNavItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomNavItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.custom_bottom_nav_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
