/*
 * Gives typed access to the my-remotes screen layout: three CardViews, an ImageView, a
 * RecyclerView, an EditText, a TextView and a LinearLayout toolbar. Inflation goes through
 * LayoutIds.activity_my_remotes. bind then resolves all eight children by id in a fixed order and
 * builds the immutable binding, or throws a NullPointerException naming the first id that found no
 * view. getRoot returns the same ConstraintLayout that bind cast the root view to.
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

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class ActivityMyRemotesBinding {
  private final ConstraintLayout rootView;

  public final CardView cardAll;

  public final CardView cardRec;

  public final CardView cardTV;

  public final ImageView noRemote;

  public final RecyclerView recyclerView;

  public final EditText searchEditText;

  public final TextView textView;

  public final LinearLayout toolbar;

  private ActivityMyRemotesBinding(ConstraintLayout rootView, CardView cardAll, CardView cardRec,
      CardView cardTV, ImageView noRemote, RecyclerView recyclerView, EditText searchEditText,
      TextView textView, LinearLayout toolbar) {
    this.rootView = rootView;
    this.cardAll = cardAll;
    this.cardRec = cardRec;
    this.cardTV = cardTV;
    this.noRemote = noRemote;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMyRemotesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMyRemotesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately below. Passing
    // attachToParent true with a null parent therefore throws at addView.
    View root = inflater.inflate(LayoutIds.activity_my_remotes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, not one of its children, because the lookups search
   * beneath it and the final cast needs a ConstraintLayout.
   */
  public static ActivityMyRemotesBinding bind(View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = IdRes.cardAll;
      // findChildViewById is generic and its result is cast to the declared type. A view with this
      // id but of another class throws ClassCastException here, not the missing-view error.
      CardView cardAll = ViewBindings.findChildViewById(rootView, id);
      if (cardAll == null) {
        break missingId;
      }

      id = IdRes.cardRec;
      CardView cardRec = ViewBindings.findChildViewById(rootView, id);
      if (cardRec == null) {
        break missingId;
      }

      id = IdRes.cardTV;
      CardView cardTV = ViewBindings.findChildViewById(rootView, id);
      if (cardTV == null) {
        break missingId;
      }

      id = IdRes.noRemote;
      ImageView noRemote = ViewBindings.findChildViewById(rootView, id);
      if (noRemote == null) {
        break missingId;
      }

      // The field is named recyclerView but the resource id is recycler_view, so renaming the id
      // in the layout also means changing this line.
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

      // This line is reached only when all eight lookups returned non-null.
      return new ActivityMyRemotesBinding((ConstraintLayout) rootView, cardAll, cardRec, cardTV,
          noRemote, recyclerView, searchEditText, textView, toolbar);
    }
    // Example: if cardRec is absent, id still holds IdRes.cardRec when the break happens. The
    // message then carries that resource's full package:type/entry name, and cardTV and the views
    // after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
