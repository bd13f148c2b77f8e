/*
 * Binds the scan-remote screen layout, holding its back icon, RecyclerView, MaterialButton, two
 * TextViews and LinearLayout toolbar. Both inflate overloads inflate
 * LayoutIds.activity_scan_remote and pass the tree to bind. bind resolves the six ids one after
 * another, stops at the first that is not found, and reports it by resource name in a
 * NullPointerException. Only when all six are present does it build the binding, whose fields
 * never change afterwards.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class ActivityScanRemoteBinding {
  private final ConstraintLayout rootView;

  public final ImageView backIcon;

  public final RecyclerView recyclerView;

  public final MaterialButton startStop;

  public final TextView textView;

  public final TextView textView3;

  public final LinearLayout toolbar;

  private ActivityScanRemoteBinding(ConstraintLayout rootView, ImageView backIcon,
      RecyclerView recyclerView, MaterialButton startStop, TextView textView, TextView textView3,
      LinearLayout toolbar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.recyclerView = recyclerView;
    this.startStop = startStop;
    this.textView = textView;
    this.textView3 = textView3;
    this.toolbar = toolbar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityScanRemoteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityScanRemoteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; the explicit addView below is what attaches, and
    // it throws if the flag is true but the parent is null.
    View root = inflater.inflate(LayoutIds.activity_scan_remote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityScanRemoteBinding bind(View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = IdRes.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = IdRes.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = IdRes.startStop;
      // The declared type is MaterialButton, so a plain Button under this id in the layout throws
      // ClassCastException at this assignment.
      MaterialButton startStop = ViewBindings.findChildViewById(rootView, id);
      if (startStop == null) {
        break missingId;
      }

      id = IdRes.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // textView and textView3 are separate ids; swapping them in the layout would not fail here
      // but would bind each field to the other view.
      id = IdRes.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = IdRes.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All six lookups succeeded. The cast needs a ConstraintLayout root, and getRoot later
      // returns this same object.
      return new ActivityScanRemoteBinding((ConstraintLayout) rootView, backIcon, recyclerView,
          startStop, textView, textView3, toolbar);
    }
    // Example: with startStop missing, id equals IdRes.startStop at the break, and textView,
    // textView3 and toolbar are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
