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

/**
 * Holds direct references to the image display layout's children, including the pager, its dots
 * indicator and the zoomable photo view.
 */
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
     * The parameters are positional, with three ImageViews and two TextViews. Putting same-typed
     * arguments in the wrong order silently misassigns fields such as arrowLeft and arrowRight.
     */
    private ActivityImageDisplayBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, DotsIndicator dotsIndicator, TextView textView, PhotoView photoView, TextView textView2, LinearLayout linearLayout, ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.arrowLeft = imageView;
        this.arrowRight = imageView2;
        this.backIcon = imageView3;
        this.dotsIndicator = dotsIndicator;
        this.imageCounter = textView;
        this.remoteImage = photoView;
        this.textView = textView2;
        this.toolbar = linearLayout;
        this.viewPager = viewPager2;
    }

    public static ActivityImageDisplayBinding bind(View view) {
        // Lookups are checked one at a time in field order. The first null stops the chain, and id
        // still names the missing view for the exception.
        int id = IdRes.arrowLeft;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = IdRes.arrowRight;
            ImageView imageView2 = ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = IdRes.backIcon;
                ImageView imageView3 = ViewBindings.findChildViewById(view, id);
                if (imageView3 != null) {
                    id = IdRes.dotsIndicator;
                    DotsIndicator dotsIndicator = ViewBindings.findChildViewById(view, id);
                    if (dotsIndicator != null) {
                        id = IdRes.imageCounter;
                        TextView textView = ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = IdRes.remoteImage;
                            PhotoView photoView = ViewBindings.findChildViewById(view, id);
                            if (photoView != null) {
                                id = IdRes.textView;
                                TextView textView2 = ViewBindings.findChildViewById(view, id);
                                if (textView2 != null) {
                                    id = IdRes.toolbar;
                                    LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
                                    if (linearLayout != null) {
                                        id = IdRes.viewPager;
                                        ViewPager2 viewPager2 = ViewBindings.findChildViewById(view, id);
                                        if (viewPager2 != null) {
                                            // The root must be a ConstraintLayout, or this cast
                                            // throws ClassCastException.
                                            return new ActivityImageDisplayBinding((ConstraintLayout) view, imageView, imageView2, imageView3, dotsIndicator, textView, photoView, textView2, linearLayout, viewPager2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityImageDisplayBinding inflate(LayoutInflater layoutInflater) {
        // Passing no parent means the root gets no layout params from a parent.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityImageDisplayBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is never asked to attach. The view is added manually, and viewGroup must be
        // non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(LayoutIds.activity_image_display, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
