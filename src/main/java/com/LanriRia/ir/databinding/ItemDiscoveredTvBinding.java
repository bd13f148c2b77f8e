/*
 * Binds the item_discovered_tv layout, whose root is a CardView holding a wifi icon and four text
 * views. Both inflate overloads end in bind. bind finds the five children in order and stops at
 * the first absent one, throwing with its resource name. Otherwise it passes all of them, with the
 * root, to the private constructor.
 */
package com.LanriRia.ir.databinding;

import app.res.IdRes;
import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

public final class ItemDiscoveredTvBinding {
  /**
   * Unlike the other item bindings here, the root is a CardView, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iconWifi;

  @NonNull
  public final TextView tvDiscoveredTvBrand;

  @NonNull
  public final TextView tvDiscoveredTvIp;

  @NonNull
  public final TextView tvDiscoveredTvModel;

  @NonNull
  public final TextView tvDiscoveredTvName;

  private ItemDiscoveredTvBinding(@NonNull CardView rootView, @NonNull ImageView iconWifi,
      @NonNull TextView tvDiscoveredTvBrand, @NonNull TextView tvDiscoveredTvIp,
      @NonNull TextView tvDiscoveredTvModel, @NonNull TextView tvDiscoveredTvName) {
    this.rootView = rootView;
    this.iconWifi = iconWifi;
    this.tvDiscoveredTvBrand = tvDiscoveredTvBrand;
    this.tvDiscoveredTvIp = tvDiscoveredTvIp;
    this.tvDiscoveredTvModel = tvDiscoveredTvModel;
    this.tvDiscoveredTvName = tvDiscoveredTvName;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoveredTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoveredTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the CardView root, not the parent, is what reaches bind.
    View root = inflater.inflate(LayoutIds.item_discovered_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoveredTvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any lookup below lands after this block with id naming the view that was
    // absent.
    missingId: {
      id = IdRes.iconWifi;
      ImageView iconWifi = ViewBindings.findChildViewById(rootView, id);
      if (iconWifi == null) {
        break missingId;
      }

      id = IdRes.tvDiscoveredTvBrand;
      TextView tvDiscoveredTvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoveredTvBrand == null) {
        break missingId;
      }

      // The four text fields have distinct ids, so a layout that drops one of them is reported by
      // that specific id.
      id = IdRes.tvDiscoveredTvIp;
      TextView tvDiscoveredTvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoveredTvIp == null) {
        break missingId;
      }

      id = IdRes.tvDiscoveredTvModel;
      TextView tvDiscoveredTvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoveredTvModel == null) {
        break missingId;
      }

      id = IdRes.tvDiscoveredTvName;
      TextView tvDiscoveredTvName = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoveredTvName == null) {
        break missingId;
      }

      // Cast to CardView: a layout whose top element is of another class throws ClassCastException
      // here, after all children were found.
      return new ItemDiscoveredTvBinding((CardView) rootView, iconWifi, tvDiscoveredTvBrand,
          tvDiscoveredTvIp, tvDiscoveredTvModel, tvDiscoveredTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
