/*
 * Provider that builds an AuthManager from a Context supplied by another Provider. get() fetches a
 * Context and creates a new AuthManager on every call, with no caching. newInstance does the same
 * from a Context the caller passes in.
 */
package com.LanriRia.ir.data;

import android.content.Context;

import javax.inject.Provider;

public final class AuthManager_Factory implements Provider {
    private final Provider contextProvider;

    public AuthManager_Factory(Provider provider) {
        this.contextProvider = provider;
    }

    public static AuthManager_Factory create(Provider provider) {
        return new AuthManager_Factory(provider);
    }

    public static AuthManager newInstance(Context context) {
        return new AuthManager(context);
    }

    @Override // javax.inject.Provider
    public AuthManager get() {
        return newInstance((Context) this.contextProvider.get());
    }
}
