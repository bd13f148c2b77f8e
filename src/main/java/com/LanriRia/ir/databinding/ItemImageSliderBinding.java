/*
 * Binds the item_image_slider layout, whose single view is a PhotoView that is both the root and
 * the only child field. bind does no id lookup; it casts the root and stores it in both fields.
 */
package com.LanriRia.ir.databinding;

import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.chrisbanes.photoview.PhotoView;

public final class ItemImageSliderBinding {
  @NonNull
  private final PhotoView rootView;

  @NonNull
  public final PhotoView sliderImage;

  private ItemImageSliderBinding(@NonNull PhotoView rootView, @NonNull PhotoView sliderImage) {
    this.rootView = rootView;
    this.sliderImage = sliderImage;
  }

  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the PhotoView itself, not the parent, is passed to bind.
    View root = inflater.inflate(LayoutIds.item_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSliderBinding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-id path, so a null root is caught by this
    // explicit check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // sliderImage and rootView end up as the same object, so getRoot and sliderImage are
    // interchangeable.
    PhotoView sliderImage = (PhotoView) rootView;

    return new ItemImageSliderBinding((PhotoView) rootView, sliderImage);
  }
}
