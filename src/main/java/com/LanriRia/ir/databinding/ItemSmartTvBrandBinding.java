/*
 * Binds the three views of the item_smart_tv_brand layout, a logo image and two text views, to
 * typed fields on a CardView root. The inflate overloads inflate the layout and hand the root to
 * bind. bind checks each child in turn and throws a NullPointerException that names the first one
 * it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSmartTvBrandBinding implements ViewBinding {
  /**
   * CardView at the top of the layout, exposed only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageBrandLogo;

  @NonNull
  public final TextView textBrandName;

  @NonNull
  public final TextView textProtocol;

  /**
   * Private, so a binding exists only after bind has found all three children.
   */
  private ItemSmartTvBrandBinding(@NonNull CardView rootView, @NonNull ImageView imageBrandLogo,
      @NonNull TextView textBrandName, @NonNull TextView textProtocol) {
    this.rootView = rootView;
    this.imageBrandLogo = imageBrandLogo;
    this.textBrandName = textBrandName;
    this.textProtocol = textProtocol;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartTvBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartTvBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand, while parent still supplies the
    // layout params. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(LayoutIds.item_smart_tv_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartTvBrandBinding bind(@NonNull View rootView) {
    // "id" holds the view id that was looked up last, so a missing one can be reported.
    int id;
    // A null lookup breaks out of this block with id left at the failed view, so the code after
    // the block runs only on failure.
    missingId: {
      id = IdRes.imageBrandLogo;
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

      // Casting the root to CardView throws ClassCastException if the layout's root is a different
      // view type.
      return new ItemSmartTvBrandBinding((CardView) rootView, imageBrandLogo, textBrandName,
          textProtocol);
    }
    // getResourceName turns the failed id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
