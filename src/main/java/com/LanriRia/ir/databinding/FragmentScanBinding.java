/*
 * Holds typed references to the views of the fragment_scan layout, so callers reach them as fields
 * instead of repeated id lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind resolves each required child by id in a fixed order, then hands them all to the
 * private constructor. No instance exists unless all eleven children were found and the root is a
 * FrameLayout; otherwise bind throws before construction. Fields are final and set once, so the
 * binding keeps pointing at the tree it was built from.
 */
package com.LanriRia.ir.databinding;

import app.res.IdRes;
import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class FragmentScanBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's top-level FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardRec;

  @NonNull
  public final CardView cardTV;

  @NonNull
  public final View indicatorRec;

  @NonNull
  public final View indicatorTv;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton startStop;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Private, so bind is the only way to get a binding, and bind calls it only after every argument
   * was found in the tree.
   */
  private FragmentScanBinding(@NonNull FrameLayout rootView, @NonNull CardView cardRec,
      @NonNull CardView cardTV, @NonNull View indicatorRec, @NonNull View indicatorTv,
      @NonNull LinearLayout layoutButtons, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerView, @NonNull MaterialButton startStop,
      @NonNull TextView textView, @NonNull TextView textView3, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.cardRec = cardRec;
    this.cardTV = cardTV;
    this.indicatorRec = indicatorRec;
    this.indicatorTv = indicatorTv;
    this.layoutButtons = layoutButtons;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.startStop = startStop;
    this.textView = textView;
    this.textView3 = textView3;
    this.toolbar = toolbar;
  }

  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object that was passed to bind, already cast to FrameLayout.
    return rootView;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the returned view is this
    // layout's own root and not the parent. The parent is still passed so LayoutInflater can build
    // layout params suited to it. With attachToParent true, parent must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(LayoutIds.fragment_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so bind sees the same tree either way.
    return bind(root);
  }

  @NonNull
  public static FragmentScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the code after it with id still holding the
    // failing id. Full success returns from inside, so the throw below is reached only on a miss.
    missingId: {
      id = IdRes.cardRec;
      // Lookups run in field order and stop at the first miss. For example, if cardRec is found
      // but cardTV is not, the exception names cardTV and the nine later views are never searched.
      CardView cardRec = ViewBindings.findChildViewById(rootView, id);
      if (cardRec == null) {
        break missingId;
      }

      id = IdRes.cardTV;
      CardView cardTV = ViewBindings.findChildViewById(rootView, id);
      if (cardTV == null) {
        break missingId;
      }

      id = IdRes.indicatorRec;
      View indicatorRec = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRec == null) {
        break missingId;
      }

      id = IdRes.indicatorTv;
      View indicatorTv = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTv == null) {
        break missingId;
      }

      id = IdRes.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = IdRes.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = IdRes.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = IdRes.startStop;
      MaterialButton startStop = ViewBindings.findChildViewById(rootView, id);
      if (startStop == null) {
        break missingId;
      }

      id = IdRes.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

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

      // The cast requires the layout's root element to be a FrameLayout. Any other root type fails
      // here with ClassCastException instead of the missing-view message.
      return new FragmentScanBinding((FrameLayout) rootView, cardRec, cardTV, indicatorRec,
          indicatorTv, layoutButtons, linearLayout, recyclerView, startStop, textView, textView3,
          toolbar);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so callers catching that type also catch a layout that
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
