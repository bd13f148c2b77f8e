package com.LanriRia.ir.data;

import android.content.Context;

import w2.a_2;

/**
 * Builds a new AuthManager on every get() call; nothing is cached between calls.
 */
public final class AuthManager_Factory implements a_2 {
    private final a_2 contextProvider;

    public AuthManager_Factory(a_2 provider) {
        this.contextProvider = provider;
    }

    public static AuthManager_Factory create(a_2 provider) {
        return new AuthManager_Factory(provider);
    }

    public static AuthManager newInstance(Context context) {
        return new AuthManager(context);
    }

    @Override // w2.a_2
    public AuthManager get() {
        // The cast fails with ClassCastException if contextProvider yields something other than a
        // Context.
        return newInstance((Context) this.contextProvider.get());
    }
}
