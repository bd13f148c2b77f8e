/*
 * Gives typed access to the three required children of the fragment_share layout, two cards and a
 * toolbar, under a FrameLayout root. Both inflate overloads lead into bind. bind checks each child
 * in order and builds the binding only when all are present; otherwise it throws with the missing
 * id's resource name.
 */
package com.LanriRia.ir.databinding;

import app.res.IdRes;
import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

public final class FragmentShareBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView officialWebsiteCard;

  @NonNull
  public final CardView shareAppCard;

  @NonNull
  public final LinearLayout toolbar;

  private FragmentShareBinding(@NonNull FrameLayout rootView,
      @NonNull CardView officialWebsiteCard, @NonNull CardView shareAppCard,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.officialWebsiteCard = officialWebsiteCard;
    this.shareAppCard = shareAppCard;
    this.toolbar = toolbar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by hand below when asked.
    View root = inflater.inflate(LayoutIds.fragment_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and leaves id set to the first view that was not
    // found.
    missingId: {
      id = IdRes.officialWebsiteCard;
      CardView officialWebsiteCard = ViewBindings.findChildViewById(rootView, id);
      if (officialWebsiteCard == null) {
        break missingId;
      }

      id = IdRes.shareAppCard;
      CardView shareAppCard = ViewBindings.findChildViewById(rootView, id);
      if (shareAppCard == null) {
        break missingId;
      }

      // IdRes.toolbar is also looked up by the scan binding. Here the search is limited to views
      // under this rootView, so it finds this layout's toolbar.
      id = IdRes.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to FrameLayout matches the field type; any other root type throws
      // ClassCastException here.
      return new FragmentShareBinding((FrameLayout) rootView, officialWebsiteCard, shareAppCard,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
