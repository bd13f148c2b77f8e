/*
 * Binds one row of the item_brand layout: a rounded image, a name text and a delete image under a
 * LinearLayout root. Callers create it through inflate or bind. bind looks up the three children
 * in order and throws, naming the first missing id, instead of returning a partly filled binding.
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

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class ItemBrandBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The generic lookup is cast to this type on assignment, so a view of another class under the
   * brandImage id fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView brandImage;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final ImageView deleteBtn;

  private ItemBrandBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView brandImage,
      @NonNull TextView brandName, @NonNull ImageView deleteBtn) {
    this.rootView = rootView;
    this.brandImage = brandImage;
    this.brandName = brandName;
    this.deleteBtn = deleteBtn;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attach stays false so the returned root is this
    // row's own view.
    View root = inflater.inflate(LayoutIds.item_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = IdRes.brandImage;
      // Lookup order sets which id is reported: brandImage, then brandName, then delete_btn.
      RoundedImageView brandImage = ViewBindings.findChildViewById(rootView, id);
      if (brandImage == null) {
        break missingId;
      }

      id = IdRes.brandName;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      // The field is deleteBtn but the resource id is delete_btn; renaming one does not rename the
      // other.
      id = IdRes.delete_btn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be that type or a
      // subclass.
      return new ItemBrandBinding((LinearLayout) rootView, brandImage, brandName, deleteBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
