/*
 * Holds typed references to the main screen's bottom navigation bar, floating action button and
 * ViewPager2, so callers need no separate id lookups. Both inflate overloads build the view tree
 * from LayoutIds.activity_main and pass it to bind. bind looks up each required child by id and
 * either returns a binding rooted at the ConstraintLayout or throws, naming the first view it
 * could not find. The fields are final and set once in the private constructor, so a binding
 * exists only when all three views were found.
 */
package com.LanriRia.ir.databinding;

import app.res.IdRes;
import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.LanriRia.ir.ui.CustomBottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding {
  private final ConstraintLayout rootView;

  public final CustomBottomNavigationView bottomNavigationView;

  public final FloatingActionButton fabVideoPlayer;

  public final ViewPager2 viewPager;

  private ActivityMainBinding(ConstraintLayout rootView,
      CustomBottomNavigationView bottomNavigationView, FloatingActionButton fabVideoPlayer,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.fabVideoPlayer = fabVideoPlayer;
    this.viewPager = viewPager;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // A null parent leaves the root detached, with no layout params supplied by a container.
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. attachToRoot is false
    // here and the add happens below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = IdRes.bottomNavigationView;
      CustomBottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = IdRes.fabVideoPlayer;
      FloatingActionButton fabVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (fabVideoPlayer == null) {
        break missingId;
      }

      id = IdRes.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This line is reached only after all three lookups returned non-null. If the layout root is
      // not a ConstraintLayout, the cast throws ClassCastException instead of the missing-view
      // error.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationView,
          fabVideoPlayer, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
