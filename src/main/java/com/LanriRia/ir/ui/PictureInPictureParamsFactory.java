/*
 * Returns a new, empty PictureInPictureParams.Builder on each call; the class itself stays
 * abstract.
 */
package com.LanriRia.ir.ui;

import android.app.PictureInPictureParams;

public abstract class PictureInPictureParamsFactory {
  public static PictureInPictureParams.Builder newPictureInPictureParamsBuilder() {
    return new PictureInPictureParams.Builder();
  }
}
