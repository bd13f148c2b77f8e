/*
 * Binds the brands-list screen: inflate loads LayoutIds.activity_brands_list and hands the root to
 * bind, which finds four required children by ID and wraps them with the root. A missing child
 * makes bind throw rather than return a partial binding. The root must be a ConstraintLayout,
 * since bind casts it.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class ActivityBrandsListBinding {
    public final ImageView backIcon;
    public final RecyclerView recyclerView;
    private final ConstraintLayout rootView;
    public final TextView textView;
    public final LinearLayout toolbar;

    private ActivityBrandsListBinding(ConstraintLayout rootView, ImageView backIcon, RecyclerView recyclerView, TextView textView, LinearLayout toolbar) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.toolbar = toolbar;
    }

    public static ActivityBrandsListBinding bind(View view) {
        // id tracks the lookup in progress, so on failure it names that view: with backIcon
        // present but recycler_view absent, the message cites recycler_view.
        int id = IdRes.backIcon;
        ImageView backIcon = ViewBindings.findChildViewById(view, id);
        if (backIcon != null) {
            id = IdRes.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = IdRes.textView;
                TextView textView = ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = IdRes.toolbar;
                    LinearLayout toolbar = ViewBindings.findChildViewById(view, id);
                    if (toolbar != null) {
                        return new ActivityBrandsListBinding((ConstraintLayout) view, backIcon, recyclerView, textView, toolbar);
                    }
                }
            }
        }
        // getResourceName converts the int ID to its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityBrandsListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityBrandsListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is left to addView below, so bind always gets the inflated root; a true
        // attachToParent with a null viewGroup throws there.
        View inflate = layoutInflater.inflate(LayoutIds.activity_brands_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the same view bind received.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
