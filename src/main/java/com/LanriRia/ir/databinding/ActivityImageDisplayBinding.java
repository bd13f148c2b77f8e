/*
 * Binds the image display layout: nine required children, among them a ViewPager2, a PhotoView and
 * a DotsIndicator, plus the ConstraintLayout root. inflate loads LayoutIds.activity_image_display
 * and calls bind, which looks up each child in a fixed order. bind throws a NullPointerException
 * naming the first child not found, so a binding either holds every view or is never created.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.github.chrisbanes.photoview.PhotoView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import androidx.viewbinding.ViewBindings;

public final class ActivityImageDisplayBinding {
    public final ImageView arrowLeft;
    public final ImageView arrowRight;
    public final ImageView backIcon;
    public final DotsIndicator dotsIndicator;
    public final TextView imageCounter;
    public final PhotoView remoteImage;
    private final ConstraintLayout rootView;
    public final TextView textView;
    public final LinearLayout toolbar;
    public final ViewPager2 viewPager;

    /**
     * Assignment is positional. The three ImageViews or the two TextViews among the arguments can
     * be swapped in bind's call without a compile error, which would bind the wrong widgets.
     */
    private ActivityImageDisplayBinding(ConstraintLayout rootView, ImageView arrowLeft, ImageView arrowRight, ImageView backIcon, DotsIndicator dotsIndicator, TextView imageCounter, PhotoView remoteImage, TextView textView, LinearLayout toolbar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.arrowLeft = arrowLeft;
        this.arrowRight = arrowRight;
        this.backIcon = backIcon;
        this.dotsIndicator = dotsIndicator;
        this.imageCounter = imageCounter;
        this.remoteImage = remoteImage;
        this.textView = textView;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public static ActivityImageDisplayBinding bind(View view) {
        // The found view is returned as whatever type the variable declares, so an ID that
        // resolves to a different widget class fails with ClassCastException at the assignment
        // rather than returning null.
        int id = IdRes.arrowLeft;
        ImageView arrowLeft = ViewBindings.findChildViewById(view, id);
        if (arrowLeft != null) {
            id = IdRes.arrowRight;
            ImageView arrowRight = ViewBindings.findChildViewById(view, id);
            if (arrowRight != null) {
                id = IdRes.backIcon;
                ImageView backIcon = ViewBindings.findChildViewById(view, id);
                if (backIcon != null) {
                    id = IdRes.dotsIndicator;
                    // If dotsIndicator is missing, the message cites it even when later views such
                    // as viewPager are also absent.
                    DotsIndicator dotsIndicator = ViewBindings.findChildViewById(view, id);
                    if (dotsIndicator != null) {
                        id = IdRes.imageCounter;
                        TextView imageCounter = ViewBindings.findChildViewById(view, id);
                        if (imageCounter != null) {
                            id = IdRes.remoteImage;
                            PhotoView remoteImage = ViewBindings.findChildViewById(view, id);
                            if (remoteImage != null) {
                                id = IdRes.textView;
                                TextView textView = ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    id = IdRes.toolbar;
                                    LinearLayout toolbar = ViewBindings.findChildViewById(view, id);
                                    if (toolbar != null) {
                                        id = IdRes.viewPager;
                                        ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
                                        if (viewPager != null) {
                                            // Only reached after all nine lookups succeed; the
                                            // root is cast to ConstraintLayout.
                                            return new ActivityImageDisplayBinding((ConstraintLayout) view, arrowLeft, arrowRight, backIcon, dotsIndicator, imageCounter, remoteImage, textView, toolbar, viewPager);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the failed lookup's ID here, and getResourceName converts it to a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityImageDisplayBinding inflate(LayoutInflater layoutInflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityImageDisplayBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is passed as false so the inflater returns the layout's own root for bind.
        // When attachToParent is true, addView attaches that root afterwards and needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(LayoutIds.activity_image_display, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the root passed to bind.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
