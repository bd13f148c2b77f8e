/*
 * Binds the fragment_favorites layout to code: a FrameLayout root with three CardViews, an
 * ImageView, a RecyclerView, an EditText, a TextView and a LinearLayout. Both inflate overloads
 * end in bind, which checks the eight ids in field order and stops at the first absent one. A
 * caller therefore gets either a binding with every view set or a NullPointerException naming that
 * id. getRoot returns the FrameLayout to place on screen.
 */
package com.LanriRia.ir.databinding;

import app.res.IdRes;
import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class FragmentFavoritesBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardAll;

  @NonNull
  public final CardView cardRec;

  @NonNull
  public final CardView cardTV;

  @NonNull
  public final ImageView noRemote;

  /**
   * Bound from IdRes.recycler_view, not from an id named recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Private; bind is its one caller and passes the eight views in lookup order.
   */
  private FragmentFavoritesBinding(@NonNull final FrameLayout rootView,
      @NonNull final CardView cardAll, @NonNull final CardView cardRec,
      @NonNull final CardView cardTV, @NonNull final ImageView noRemote,
      @NonNull final RecyclerView recyclerView, @NonNull final EditText searchEditText,
      @NonNull final TextView textView, @NonNull final LinearLayout toolbar) {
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

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = IdRes.cardAll;
      // findChildViewById looks only among rootView's children, so the root's own id never matches
      // here.
      final CardView cardAll = ViewBindings.findChildViewById(rootView, id);
      if (cardAll == null) {
        break missingId;
      }

      id = IdRes.cardRec;
      final CardView cardRec = ViewBindings.findChildViewById(rootView, id);
      if (cardRec == null) {
        break missingId;
      }

      id = IdRes.cardTV;
      final CardView cardTV = ViewBindings.findChildViewById(rootView, id);
      if (cardTV == null) {
        break missingId;
      }

      id = IdRes.noRemote;
      // The cast to ImageView happens on assignment; a view of another type with this id throws
      // ClassCastException rather than counting as missing.
      final ImageView noRemote = ViewBindings.findChildViewById(rootView, id);
      if (noRemote == null) {
        break missingId;
      }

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

      // The root is cast last, after all eight lookups, so a wrong root type is only noticed when
      // every child exists.
      return new FragmentFavoritesBinding((FrameLayout) rootView, cardAll, cardRec, cardTV, noRemote,
          recyclerView, searchEditText, textView, toolbar);
    }
    // Example: with cardRec and toolbar both absent, bind stops at cardRec, so only cardRec's
    // resource name appears; toolbar shows up only on a later call, once cardRec is present.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root stays unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.fragment_favorites, parent, false);
    if (attachToParent) {
      // parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }
}
