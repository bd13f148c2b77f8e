/*
 * Binds the fragment_remotes layout to code: a FrameLayout root with ten children. They are two
 * CardViews, two plain Views, two LinearLayouts, a TextView, a RecyclerView, an EditText and an
 * ImageButton. inflate builds the tree, and bind looks up each id in field order. It returns a
 * fully filled binding or throws a NullPointerException that names the first id not found. Callers
 * read the public fields and getRoot.
 */
package com.LanriRia.ir.databinding;

import app.res.IdRes;
import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class FragmentRemotesBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardRec;

  @NonNull
  public final CardView cardTV;

  /**
   * Typed as plain View, so any view type carrying this id satisfies bind; the same holds for
   * indicatorTv.
   */
  @NonNull
  public final View indicatorRec;

  @NonNull
  public final View indicatorTv;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView premiumStatus;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from IdRes.searchEditText2; field names follow the ids except recyclerView, which comes
   * from recycler_view.
   */
  @NonNull
  public final EditText searchEditText2;

  @NonNull
  public final ImageButton settingsBtn;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Private; only bind constructs it, so none of these ten fields can be null.
   */
  private FragmentRemotesBinding(@NonNull final FrameLayout rootView,
      @NonNull final CardView cardRec, @NonNull final CardView cardTV,
      @NonNull final View indicatorRec, @NonNull final View indicatorTv,
      @NonNull final LinearLayout linearLayout, @NonNull final TextView premiumStatus,
      @NonNull final RecyclerView recyclerView, @NonNull final EditText searchEditText2,
      @NonNull final ImageButton settingsBtn, @NonNull final LinearLayout toolbar) {
    this.rootView = rootView;
    this.cardRec = cardRec;
    this.cardTV = cardTV;
    this.indicatorRec = indicatorRec;
    this.indicatorTv = indicatorTv;
    this.linearLayout = linearLayout;
    this.premiumStatus = premiumStatus;
    this.recyclerView = recyclerView;
    this.searchEditText2 = searchEditText2;
    this.settingsBtn = settingsBtn;
    this.toolbar = toolbar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemotesBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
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

      id = IdRes.indicatorRec;
      // No cast narrower than View here, so this lookup can fail only by returning null.
      final View indicatorRec = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRec == null) {
        break missingId;
      }

      id = IdRes.indicatorTv;
      final View indicatorTv = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTv == null) {
        break missingId;
      }

      id = IdRes.linearLayout;
      final LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = IdRes.premiumStatus;
      final TextView premiumStatus = ViewBindings.findChildViewById(rootView, id);
      if (premiumStatus == null) {
        break missingId;
      }

      id = IdRes.recycler_view;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = IdRes.searchEditText2;
      final EditText searchEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText2 == null) {
        break missingId;
      }

      id = IdRes.settingsBtn;
      // The assignment casts to ImageButton; a different view type under this id throws
      // ClassCastException instead of taking the missing-view path.
      final ImageButton settingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtn == null) {
        break missingId;
      }

      id = IdRes.toolbar;
      final LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only after all ten lookups succeed is the root cast to FrameLayout; any other root type
      // throws ClassCastException here.
      return new FragmentRemotesBinding((FrameLayout) rootView, cardRec, cardTV, indicatorRec,
          indicatorTv, linearLayout, premiumStatus, recyclerView, searchEditText2, settingsBtn, toolbar);
    }
    // Example: if settingsBtn is absent, the first eight lookups passed and id holds
    // IdRes.settingsBtn. toolbar is never searched, and the message ends with settingsBtn's full
    // resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentRemotesBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemotesBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is false so the inflated FrameLayout is returned instead of parent; parent, if
    // present, supplies layout params.
    final View root = inflater.inflate(LayoutIds.fragment_remotes, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
