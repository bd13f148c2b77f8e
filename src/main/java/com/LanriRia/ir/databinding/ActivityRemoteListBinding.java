/*
 * Binds the remote-list screen layout: a back icon, a RecyclerView, a search EditText, a title
 * TextView and a LinearLayout toolbar under a ConstraintLayout root. Both inflate overloads read
 * LayoutIds.activity_remote_list and delegate to bind. bind checks the five ids in declaration
 * order and either wraps them in a final, immutable binding or throws on the first that is absent.
 */
package com.LanriRia.ir.databinding;

import app.res.IdRes;
import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class ActivityRemoteListBinding {
  private final ConstraintLayout rootView;

  public final ImageView backIcon;

  public final RecyclerView recyclerView;

  public final EditText searchEditText;

  public final TextView textView;

  public final LinearLayout toolbar;

  private ActivityRemoteListBinding(ConstraintLayout rootView, ImageView backIcon,
      RecyclerView recyclerView, EditText searchEditText, TextView textView, LinearLayout toolbar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityRemoteListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRemoteListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps the return value the layout
    // root rather than the parent. A true flag needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_remote_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRemoteListBinding bind(View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = IdRes.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      // The id is recycler_view while the field is recyclerView; the other screens' bindings use
      // the same id for their lists.
      id = IdRes.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = IdRes.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = IdRes.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = IdRes.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ActivityRemoteListBinding((ConstraintLayout) rootView, backIcon, recyclerView,
          searchEditText, textView, toolbar);
    }
    // Example: if backIcon and textView were both missing, the break fires on backIcon first, so
    // only backIcon's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
