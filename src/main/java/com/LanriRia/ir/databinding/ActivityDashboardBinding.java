/*
 * Binds the dashboard layout's twelve required child views plus its ConstraintLayout root. inflate
 * loads LayoutIds.activity_dashboard and passes the root to bind, which looks the children up one
 * at a time in a fixed order. bind constructs the binding only when all twelve are found. On the
 * first missing child it throws a NullPointerException naming that child's resource, so later
 * lookups never run.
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

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityDashboardBinding {
    public final TextView brandCount;
    public final CardView cardStatus;
    public final CardView listMyRemotes;
    public final CardView listReceiver;
    public final CardView listTv;
    public final TextView premiumStatus;
    public final TextView prototypeCount;
    public final TextView remoteCount;
    public final ImageView scanBtn;
    /**
     * Kept private; getRoot() is the only way to reach it.
     */
    private final ConstraintLayout rootView;
    public final TextView textStatus;
    public final TextView textView;
    public final LinearLayout toolbar;

    /**
     * Arguments are assigned by position, and several share a type (six TextViews, four
     * CardViews). Swapping two same-typed arguments in bind's constructor call would still compile
     * but attach the wrong views.
     */
    private ActivityDashboardBinding(ConstraintLayout rootView, TextView brandCount, CardView cardStatus, CardView listMyRemotes, CardView listReceiver, CardView listTv, TextView premiumStatus, TextView prototypeCount, TextView remoteCount, ImageView scanBtn, TextView textStatus, TextView textView, LinearLayout toolbar) {
        this.rootView = rootView;
        this.brandCount = brandCount;
        this.cardStatus = cardStatus;
        this.listMyRemotes = listMyRemotes;
        this.listReceiver = listReceiver;
        this.listTv = listTv;
        this.premiumStatus = premiumStatus;
        this.prototypeCount = prototypeCount;
        this.remoteCount = remoteCount;
        this.scanBtn = scanBtn;
        this.textStatus = textStatus;
        this.textView = textView;
        this.toolbar = toolbar;
    }

    public static ActivityDashboardBinding bind(View view) {
        // findChildViewById searches beneath the given root rather than matching the root itself,
        // and id is updated before each lookup so it always holds the ID being tried.
        int id = IdRes.brandCount;
        TextView brandCount = ViewBindings.findChildViewById(view, id);
        if (brandCount != null) {
            id = IdRes.cardStatus;
            CardView cardStatus = ViewBindings.findChildViewById(view, id);
            if (cardStatus != null) {
                id = IdRes.listMyRemotes;
                CardView listMyRemotes = ViewBindings.findChildViewById(view, id);
                if (listMyRemotes != null) {
                    id = IdRes.listReceiver;
                    CardView listReceiver = ViewBindings.findChildViewById(view, id);
                    if (listReceiver != null) {
                        id = IdRes.listTv;
                        CardView listTv = ViewBindings.findChildViewById(view, id);
                        if (listTv != null) {
                            id = IdRes.premiumStatus;
                            TextView premiumStatus = ViewBindings.findChildViewById(view, id);
                            // Lookups stop at the first null: if premiumStatus and remoteCount are
                            // both missing, only premiumStatus is reported.
                            if (premiumStatus != null) {
                                id = IdRes.prototypeCount;
                                TextView prototypeCount = ViewBindings.findChildViewById(view, id);
                                if (prototypeCount != null) {
                                    id = IdRes.remoteCount;
                                    TextView remoteCount = ViewBindings.findChildViewById(view, id);
                                    if (remoteCount != null) {
                                        id = IdRes.scanBtn;
                                        ImageView scanBtn = ViewBindings.findChildViewById(view, id);
                                        if (scanBtn != null) {
                                            id = IdRes.textStatus;
                                            TextView textStatus = ViewBindings.findChildViewById(view, id);
                                            if (textStatus != null) {
                                                id = IdRes.textView;
                                                TextView textView = ViewBindings.findChildViewById(view, id);
                                                if (textView != null) {
                                                    id = IdRes.toolbar;
                                                    LinearLayout toolbar = ViewBindings.findChildViewById(view, id);
                                                    if (toolbar != null) {
                                                        // The root is cast to ConstraintLayout here; a
                                                        // layout whose root is another view type would fail
                                                        // with ClassCastException even though every child
                                                        // was found.
                                                        return new ActivityDashboardBinding((ConstraintLayout) view, brandCount, cardStatus, listMyRemotes, listReceiver, listTv, premiumStatus, prototypeCount, remoteCount, scanBtn, textStatus, textView, toolbar);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the stored int ID into the
        // resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityDashboardBinding inflate(LayoutInflater layoutInflater) {
        // Delegates with no parent, so the inflated root gets no layout params from a container
        // and stays unattached.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityDashboardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup without attaching here lets the inflater build layout params from the
        // parent. addView below performs the attach, so a true attachToParent requires a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(LayoutIds.activity_dashboard, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the ConstraintLayout bind was given.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
