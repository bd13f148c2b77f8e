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

/**
 * Holds direct references to the dashboard layout's children. The root stays private and is
 * reached through getRoot().
 */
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
    private final ConstraintLayout rootView;
    public final TextView textStatus;
    public final TextView textView;
    public final LinearLayout toolbar;

    /**
     * Arguments are positional, and several share a type: four CardViews and six TextViews.
     * Swapping two of them compiles but assigns the wrong view to a field.
     */
    private ActivityDashboardBinding(ConstraintLayout constraintLayout, TextView textView, CardView cardView, CardView cardView2, CardView cardView3, CardView cardView4, TextView textView2, TextView textView3, TextView textView4, ImageView imageView, TextView textView5, TextView textView6, LinearLayout linearLayout) {
        this.rootView = constraintLayout;
        this.brandCount = textView;
        this.cardStatus = cardView;
        this.listMyRemotes = cardView2;
        this.listReceiver = cardView3;
        this.listTv = cardView4;
        this.premiumStatus = textView2;
        this.prototypeCount = textView3;
        this.remoteCount = textView4;
        this.scanBtn = imageView;
        this.textStatus = textView5;
        this.textView = textView6;
        this.toolbar = linearLayout;
    }

    public static ActivityDashboardBinding bind(View view) {
        // Each of the thirteen lookups must return non-null before the next one runs. A null ends
        // the chain with id naming the view that was not found.
        int id = IdRes.brandCount;
        TextView textView = ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = IdRes.cardStatus;
            CardView cardView = ViewBindings.findChildViewById(view, id);
            if (cardView != null) {
                id = IdRes.listMyRemotes;
                CardView cardView2 = ViewBindings.findChildViewById(view, id);
                if (cardView2 != null) {
                    id = IdRes.listReceiver;
                    CardView cardView3 = ViewBindings.findChildViewById(view, id);
                    if (cardView3 != null) {
                        id = IdRes.listTv;
                        CardView cardView4 = ViewBindings.findChildViewById(view, id);
                        if (cardView4 != null) {
                            id = IdRes.premiumStatus;
                            TextView textView2 = ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                id = IdRes.prototypeCount;
                                TextView textView3 = ViewBindings.findChildViewById(view, id);
                                if (textView3 != null) {
                                    id = IdRes.remoteCount;
                                    TextView textView4 = ViewBindings.findChildViewById(view, id);
                                    if (textView4 != null) {
                                        id = IdRes.scanBtn;
                                        ImageView imageView = ViewBindings.findChildViewById(view, id);
                                        if (imageView != null) {
                                            id = IdRes.textStatus;
                                            TextView textView5 = ViewBindings.findChildViewById(view, id);
                                            if (textView5 != null) {
                                                id = IdRes.textView;
                                                TextView textView6 = ViewBindings.findChildViewById(view, id);
                                                if (textView6 != null) {
                                                    id = IdRes.toolbar;
                                                    LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
                                                    if (linearLayout != null) {
                                                        // The argument order here must follow the
                                                        // constructor's parameter order exactly. The root
                                                        // must be a ConstraintLayout, or the cast throws.
                                                        return new ActivityDashboardBinding((ConstraintLayout) view, textView, cardView, cardView2, cardView3, cardView4, textView2, textView3, textView4, imageView, textView5, textView6, linearLayout);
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
        // This is reached only when some lookup returned null, and the message names that view's
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityDashboardBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the root is built without parent layout params.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityDashboardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is never left to the inflater. With attachToParent true, viewGroup must be
        // non-null or addView throws.
        View inflate = layoutInflater.inflate(LayoutIds.activity_dashboard, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
