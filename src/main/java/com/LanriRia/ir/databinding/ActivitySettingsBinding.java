/*
 * Binds the settings screen, whose root is a ScrollView rather than a ConstraintLayout. It exposes
 * an apply button, a language Spinner and four status TextViews. Inflation reads
 * LayoutIds.activity_settings and hands the tree to bind. bind looks up the six snake_case ids in
 * order and either returns the immutable binding or throws a NullPointerException that names the
 * first missing id.
 */
package com.LanriRia.ir.databinding;

import app.res.IdRes;
import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class ActivitySettingsBinding {
  private final ScrollView rootView;

  public final Button btnApplyLanguage;

  public final Spinner spinnerLanguage;

  public final TextView tvActiveTransmitter;

  public final TextView tvAvailableTransmitters;

  public final TextView tvIrAvailable;

  public final TextView tvTransmitterStatus;

  private ActivitySettingsBinding(ScrollView rootView, Button btnApplyLanguage,
      Spinner spinnerLanguage, TextView tvActiveTransmitter, TextView tvAvailableTransmitters,
      TextView tvIrAvailable, TextView tvTransmitterStatus) {
    this.rootView = rootView;
    this.btnApplyLanguage = btnApplyLanguage;
    this.spinnerLanguage = spinnerLanguage;
    this.tvActiveTransmitter = tvActiveTransmitter;
    this.tvAvailableTransmitters = tvAvailableTransmitters;
    this.tvIrAvailable = tvIrAvailable;
    this.tvTransmitterStatus = tvTransmitterStatus;
  }

  /**
   * The return type is ScrollView, so callers receive the scrolling container itself, not its
   * content child.
   */
  public ScrollView getRoot() {
    return rootView;
  }

  public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching and then calling addView only when asked keeps the returned root
    // the ScrollView; attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySettingsBinding bind(View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      // The resource ids are snake_case while the fields are camelCase, for example
      // btn_apply_language for btnApplyLanguage. Renaming an id in the layout means editing the
      // matching line here.
      id = IdRes.btn_apply_language;
      Button btnApplyLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyLanguage == null) {
        break missingId;
      }

      id = IdRes.spinner_language;
      // The result is cast to Spinner, so a view of another class under spinner_language throws
      // ClassCastException rather than the missing-view error.
      Spinner spinnerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLanguage == null) {
        break missingId;
      }

      id = IdRes.tv_active_transmitter;
      TextView tvActiveTransmitter = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTransmitter == null) {
        break missingId;
      }

      id = IdRes.tv_available_transmitters;
      TextView tvAvailableTransmitters = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableTransmitters == null) {
        break missingId;
      }

      id = IdRes.tv_ir_available;
      TextView tvIrAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvIrAvailable == null) {
        break missingId;
      }

      id = IdRes.tv_transmitter_status;
      TextView tvTransmitterStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTransmitterStatus == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a ScrollView. A layout whose root changes
      // type must also change this class's root field and getRoot.
      return new ActivitySettingsBinding((ScrollView) rootView, btnApplyLanguage, spinnerLanguage,
          tvActiveTransmitter, tvAvailableTransmitters, tvIrAvailable, tvTransmitterStatus);
    }
    // Example: if tv_ir_available is absent, id holds that value at the break, so the message
    // names it, and tv_transmitter_status is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
