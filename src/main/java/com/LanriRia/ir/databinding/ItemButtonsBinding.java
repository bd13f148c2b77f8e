/*
 * Binds the item_buttons layout: a card, an image and a text label under a LinearLayout root.
 * inflate builds the tree and forwards its root to bind. bind finds the three children by id in
 * order and either builds the binding with all of them or throws with the name of the first one
 * missing.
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
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

public final class ItemButtonsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final TextView textName;

  /**
   * Only bind calls this, so the three child references are always non-null when an instance
   * exists.
   */
  private ItemButtonsBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imageButton, @NonNull TextView textName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageButton = imageButton;
    this.textName = textName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, which bind needs to cast to
    // LinearLayout.
    View root = inflater.inflate(LayoutIds.item_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A miss on cardView skips the imageButton and textName lookups entirely, and the message
    // names cardView.
    missingId: {
      id = IdRes.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = IdRes.imageButton;
      ImageView imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = IdRes.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null.
      return new ItemButtonsBinding((LinearLayout) rootView, cardView, imageButton, textName);
    }
    // Builds the message from the id that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
