/*
 * Binds the dialogue_name layout to code: a CardView root holding twelve children of TextView,
 * CardView, ImageView, Switch, LinearLayout and EditText types. Each inflate path builds the tree
 * and calls bind. bind looks up the twelve ids one by one in field order and stops at the first
 * absent one, throwing with its resource name. Only when every lookup succeeds does it cast the
 * root and build the binding, so a caller gets either all twelve views or none.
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

public final class DialogueNameBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView REC;

  @NonNull
  public final TextView TV;

  @NonNull
  public final CardView cardRec;

  @NonNull
  public final CardView cardTV;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final Switch favoriteSwitch;

  @NonNull
  public final LinearLayout layoutOpt;

  @NonNull
  public final LinearLayout layoutTexts;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView textView;

  @NonNull
  public final EditText textView2;

  @NonNull
  public final TextView yes;

  /**
   * Private; only bind calls it, passing the views in the same order it looked them up.
   */
  private DialogueNameBinding(@NonNull final CardView rootView, @NonNull final TextView REC,
      @NonNull final TextView TV, @NonNull final CardView cardRec, @NonNull final CardView cardTV,
      @NonNull final ImageView closeBtn, @NonNull final Switch favoriteSwitch,
      @NonNull final LinearLayout layoutOpt, @NonNull final LinearLayout layoutTexts,
      @NonNull final TextView no, @NonNull final TextView textView,
      @NonNull final EditText textView2, @NonNull final TextView yes) {
    this.rootView = rootView;
    this.REC = REC;
    this.TV = TV;
    this.cardRec = cardRec;
    this.cardTV = cardTV;
    this.closeBtn = closeBtn;
    this.favoriteSwitch = favoriteSwitch;
    this.layoutOpt = layoutOpt;
    this.layoutTexts = layoutTexts;
    this.no = no;
    this.textView = textView;
    this.textView2 = textView2;
    this.yes = yes;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogueNameBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = IdRes.REC;
      final TextView REC = ViewBindings.findChildViewById(rootView, id);
      if (REC == null) {
        break missingId;
      }

      id = IdRes.TV;
      final TextView TV = ViewBindings.findChildViewById(rootView, id);
      if (TV == null) {
        break missingId;
      }

      id = IdRes.cardRec;
      // findChildViewById searches rootView's children, not rootView itself, so the CardView root
      // can never be returned for one of these ids.
      final CardView cardRec = ViewBindings.findChildViewById(rootView, id);
      if (cardRec == null) {
        break missingId;
      }

      id = IdRes.cardTV;
      final CardView cardTV = ViewBindings.findChildViewById(rootView, id);
      if (cardTV == null) {
        break missingId;
      }

      id = IdRes.closeBtn;
      final ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = IdRes.favoriteSwitch;
      final Switch favoriteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSwitch == null) {
        break missingId;
      }

      id = IdRes.layoutOpt;
      final LinearLayout layoutOpt = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpt == null) {
        break missingId;
      }

      id = IdRes.layoutTexts;
      final LinearLayout layoutTexts = ViewBindings.findChildViewById(rootView, id);
      if (layoutTexts == null) {
        break missingId;
      }

      id = IdRes.no;
      final TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = IdRes.textView;
      final TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = IdRes.textView2;
      // The generic result is cast to EditText on assignment; a plain TextView under this id
      // reaches this line and throws ClassCastException rather than counting as missing.
      final EditText textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = IdRes.yes;
      final TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have succeeded; the CardView cast is the last point
      // that can fail.
      return new DialogueNameBinding((CardView) rootView, REC, TV, cardRec, cardTV, closeBtn,
          favoriteSwitch, layoutOpt, layoutTexts, no, textView, textView2, yes);
    }
    // id still holds the last value assigned, which is the id whose lookup returned null. For
    // example, if closeBtn is absent, the message names closeBtn's resource, and favoriteSwitch
    // onward are never searched.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogueNameBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogueNameBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is false so the CardView root is the returned view; parent, when given, only supplies
    // layout params.
    final View root = inflater.inflate(LayoutIds.dialogue_name, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
