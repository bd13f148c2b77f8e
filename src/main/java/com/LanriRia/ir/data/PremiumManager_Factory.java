package com.LanriRia.ir.data;

import android.content.Context;

import w2.a_2;

/**
 * Builds a new PremiumManager on every get() call; nothing is cached between calls.
 */
public final class PremiumManager_Factory implements a_2 {
    private final a_2 contextProvider;

    public PremiumManager_Factory(a_2 provider) {
        this.contextProvider = provider;
    }

    public static PremiumManager_Factory create(a_2 provider) {
        return new PremiumManager_Factory(provider);
    }

    public static PremiumManager newInstance(Context context) {
        return new PremiumManager(context);
    }

    @Override // w2.a_2
    public PremiumManager get() {
        // The cast fails with ClassCastException if contextProvider yields something other than a
        // Context.
        return newInstance((Context) this.contextProvider.get());
    }
}
