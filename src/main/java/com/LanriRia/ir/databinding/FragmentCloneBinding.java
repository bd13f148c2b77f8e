/*
 * Binds the fragment_clone layout to code: a FrameLayout root with a RecyclerView, an EditText, a
 * TextView and a LinearLayout. inflate builds the tree, and bind finds the four children in order.
 * It returns a binding only if all of them exist; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.LanriRia.ir.databinding;

import app.res.IdRes;
import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class FragmentCloneBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from IdRes.recycler_view, so this field's name and the layout id differ, and renaming
   * one leaves the other unchanged.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView textView;

  /**
   * Declared as LinearLayout, so the view with the toolbar id must be a LinearLayout for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout toolbar;

  private FragmentCloneBinding(@NonNull final FrameLayout rootView,
      @NonNull final RecyclerView recyclerView, @NonNull final EditText searchEditText,
      @NonNull final TextView textView, @NonNull final LinearLayout toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloneBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = IdRes.recycler_view;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = IdRes.searchEditText;
      final EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = IdRes.textView;
      final TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = IdRes.toolbar;
      final LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // With all four children found, the root is cast to FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCloneBinding((FrameLayout) rootView, recyclerView, searchEditText, textView,
          toolbar);
    }
    // Example: if searchEditText is absent, id was last set to IdRes.searchEditText and textView
    // and toolbar were never looked up, so that id's name is the one reported.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentCloneBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloneBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is false so the FrameLayout root is returned; parent only supplies layout params.
    final View root = inflater.inflate(LayoutIds.fragment_clone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
