/*
 * Binds the fragment_smart_tvs layout, whose LinearLayout root holds a scan button, a progress
 * bar, two recycler views and a title text. Inflation and binding are separate steps that both end
 * in bind, so a tree inflated elsewhere can be bound the same way. bind resolves the five children
 * in a set order and constructs the binding only when none is missing. The first absent id is
 * turned into its resource name and thrown.
 */
package com.LanriRia.ir.databinding;

import app.res.IdRes;
import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class FragmentSmartTvsBinding {
  /**
   * The root here is a LinearLayout, so getRoot returns that type rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnScanTvs;

  @NonNull
  public final ProgressBar progressBarScanning;

  @NonNull
  public final RecyclerView recyclerViewDiscoveredTvs;

  @NonNull
  public final RecyclerView recyclerViewSmartTvs;

  @NonNull
  public final TextView tvDiscoveredTitle;

  /**
   * Private constructor reached only from bind, after all five lookups have succeeded.
   */
  private FragmentSmartTvsBinding(@NonNull LinearLayout rootView, @NonNull Button btnScanTvs,
      @NonNull ProgressBar progressBarScanning, @NonNull RecyclerView recyclerViewDiscoveredTvs,
      @NonNull RecyclerView recyclerViewSmartTvs, @NonNull TextView tvDiscoveredTitle) {
    this.rootView = rootView;
    this.btnScanTvs = btnScanTvs;
    this.progressBarScanning = progressBarScanning;
    this.recyclerViewDiscoveredTvs = recyclerViewDiscoveredTvs;
    this.recyclerViewSmartTvs = recyclerViewSmartTvs;
    this.tvDiscoveredTitle = tvDiscoveredTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartTvsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartTvsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives the layout's own root, not the parent.
    // Had attach been true, the inflater would return the parent and the LinearLayout cast in bind
    // would see the wrong view.
    View root = inflater.inflate(LayoutIds.fragment_smart_tvs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartTvsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Exiting this block by break is the only route to the error code below; success returns from
    // inside.
    missingId: {
      id = IdRes.btnScanTvs;
      Button btnScanTvs = ViewBindings.findChildViewById(rootView, id);
      if (btnScanTvs == null) {
        break missingId;
      }

      id = IdRes.progressBarScanning;
      ProgressBar progressBarScanning = ViewBindings.findChildViewById(rootView, id);
      if (progressBarScanning == null) {
        break missingId;
      }

      id = IdRes.recyclerViewDiscoveredTvs;
      // The two recycler views have distinct ids and separate lookups, so a missing one is named
      // exactly in the message.
      RecyclerView recyclerViewDiscoveredTvs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDiscoveredTvs == null) {
        break missingId;
      }

      id = IdRes.recyclerViewSmartTvs;
      RecyclerView recyclerViewSmartTvs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSmartTvs == null) {
        break missingId;
      }

      id = IdRes.tvDiscoveredTitle;
      TextView tvDiscoveredTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoveredTitle == null) {
        break missingId;
      }

      // Every lookup succeeded at this point, so each argument is non-null, as the constructor's
      // annotations require.
      return new FragmentSmartTvsBinding((LinearLayout) rootView, btnScanTvs, progressBarScanning,
          recyclerViewDiscoveredTvs, recyclerViewSmartTvs, tvDiscoveredTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; any later gaps surface on the next attempt after this
    // one is fixed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
