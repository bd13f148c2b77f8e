/*
 * Binds the smart TV remote layout under a LinearLayout root and exposes 28 views: 24 Buttons
 * (digits 0 to 9 plus navigation, channel, volume, mute, menu, home, back, OK and power), a brand
 * ImageView, two TextViews and an appcompat Toolbar. Both inflate overloads inflate
 * LayoutIds.activity_smart_tv_remote and delegate to bind. bind resolves every id in a fixed order
 * and builds the binding only when all 28 were found. Otherwise it throws a NullPointerException
 * naming the first absent one. The fields are final, so a binding's views never change after
 * construction.
 */
package com.LanriRia.ir.databinding;

import app.res.IdRes;
import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBindings;

public final class ActivitySmartTvRemoteBinding {
  /**
   * The root is a LinearLayout, unlike the ConstraintLayout roots of the list screens, so bind's
   * final cast and getRoot's return type both depend on it.
   */
  private final LinearLayout rootView;

  public final Button btn0;

  public final Button btn1;

  public final Button btn2;

  public final Button btn3;

  public final Button btn4;

  public final Button btn5;

  public final Button btn6;

  public final Button btn7;

  public final Button btn8;

  public final Button btn9;

  public final Button btnBack;

  public final Button btnChannelDown;

  public final Button btnChannelUp;

  public final Button btnDown;

  public final Button btnHome;

  public final Button btnLeft;

  public final Button btnMenu;

  public final Button btnMute;

  public final Button btnOk;

  public final Button btnPower;

  public final Button btnRight;

  public final Button btnUp;

  public final Button btnVolumeDown;

  public final Button btnVolumeUp;

  public final ImageView imageBrandLogo;

  public final TextView textBrandName;

  public final TextView textProtocol;

  /**
   * This is androidx.appcompat.widget.Toolbar, not android.widget.Toolbar. The layout must declare
   * the appcompat class, or the lookup throws ClassCastException.
   */
  public final Toolbar toolbar;

  /**
   * The parameter order must match the argument order in bind's return statement. Every parameter
   * is a Button from btn0 through btnVolumeUp, so swapping two of them compiles but binds the
   * wrong views.
   */
  private ActivitySmartTvRemoteBinding(LinearLayout rootView, Button btn0, Button btn1, Button btn2,
      Button btn3, Button btn4, Button btn5, Button btn6, Button btn7, Button btn8, Button btn9,
      Button btnBack, Button btnChannelDown, Button btnChannelUp, Button btnDown, Button btnHome,
      Button btnLeft, Button btnMenu, Button btnMute, Button btnOk, Button btnPower,
      Button btnRight, Button btnUp, Button btnVolumeDown, Button btnVolumeUp,
      ImageView imageBrandLogo, TextView textBrandName, TextView textProtocol, Toolbar toolbar) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnBack = btnBack;
    this.btnChannelDown = btnChannelDown;
    this.btnChannelUp = btnChannelUp;
    this.btnDown = btnDown;
    this.btnHome = btnHome;
    this.btnLeft = btnLeft;
    this.btnMenu = btnMenu;
    this.btnMute = btnMute;
    this.btnOk = btnOk;
    this.btnPower = btnPower;
    this.btnRight = btnRight;
    this.btnUp = btnUp;
    this.btnVolumeDown = btnVolumeDown;
    this.btnVolumeUp = btnVolumeUp;
    this.imageBrandLogo = imageBrandLogo;
    this.textBrandName = textBrandName;
    this.textProtocol = textProtocol;
    this.toolbar = toolbar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySmartTvRemoteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySmartTvRemoteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; attachToParent true with a null parent throws at
    // addView below.
    View root = inflater.inflate(LayoutIds.activity_smart_tv_remote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's LinearLayout root. Lookups search beneath it, so passing an
   * inner view would miss siblings or fail the cast.
   */
  public static ActivitySmartTvRemoteBinding bind(View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      // Lookups run digits first, then the named buttons alphabetically, then the logo, texts and
      // toolbar. This order decides which id is reported when several are missing.
      id = IdRes.btn0;
      Button btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = IdRes.btn1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = IdRes.btn2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = IdRes.btn3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = IdRes.btn4;
      Button btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = IdRes.btn5;
      Button btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = IdRes.btn6;
      Button btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = IdRes.btn7;
      Button btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = IdRes.btn8;
      Button btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = IdRes.btn9;
      Button btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      // The named buttons use camelCase ids equal to their field names, so a renamed id in the
      // layout must be renamed here as well.
      id = IdRes.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = IdRes.btnChannelDown;
      Button btnChannelDown = ViewBindings.findChildViewById(rootView, id);
      if (btnChannelDown == null) {
        break missingId;
      }

      id = IdRes.btnChannelUp;
      Button btnChannelUp = ViewBindings.findChildViewById(rootView, id);
      if (btnChannelUp == null) {
        break missingId;
      }

      id = IdRes.btnDown;
      Button btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = IdRes.btnHome;
      Button btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = IdRes.btnLeft;
      Button btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = IdRes.btnMenu;
      Button btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = IdRes.btnMute;
      Button btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = IdRes.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = IdRes.btnPower;
      Button btnPower = ViewBindings.findChildViewById(rootView, id);
      if (btnPower == null) {
        break missingId;
      }

      id = IdRes.btnRight;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = IdRes.btnUp;
      Button btnUp = ViewBindings.findChildViewById(rootView, id);
      if (btnUp == null) {
        break missingId;
      }

      id = IdRes.btnVolumeDown;
      Button btnVolumeDown = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumeDown == null) {
        break missingId;
      }

      id = IdRes.btnVolumeUp;
      Button btnVolumeUp = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumeUp == null) {
        break missingId;
      }

      id = IdRes.imageBrandLogo;
      // Each generic lookup is cast to the declared type, so a view of another class under this id
      // throws ClassCastException, not the missing-view error.
      ImageView imageBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageBrandLogo == null) {
        break missingId;
      }

      id = IdRes.textBrandName;
      TextView textBrandName = ViewBindings.findChildViewById(rootView, id);
      if (textBrandName == null) {
        break missingId;
      }

      id = IdRes.textProtocol;
      TextView textProtocol = ViewBindings.findChildViewById(rootView, id);
      if (textProtocol == null) {
        break missingId;
      }

      id = IdRes.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This line is reached only after all 28 lookups returned non-null. The LinearLayout cast
      // fails with ClassCastException if the layout root type changes.
      return new ActivitySmartTvRemoteBinding((LinearLayout) rootView, btn0, btn1, btn2, btn3, btn4,
          btn5, btn6, btn7, btn8, btn9, btnBack, btnChannelDown, btnChannelUp, btnDown, btnHome,
          btnLeft, btnMenu, btnMute, btnOk, btnPower, btnRight, btnUp, btnVolumeDown, btnVolumeUp,
          imageBrandLogo, textBrandName, textProtocol, toolbar);
    }
    // Example: if btnMute and toolbar are both missing, the break fires at btnMute with id equal
    // to IdRes.btnMute, so only that name appears and toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
