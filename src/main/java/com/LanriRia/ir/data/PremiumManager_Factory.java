/*
 * Provider producing PremiumManager instances: get() asks the wrapped provider for a Context,
 * casts it, and constructs a fresh PremiumManager each time. A wrapped provider that returns a
 * non-Context object makes get() fail with ClassCastException.
 */
package com.LanriRia.ir.data;

import android.content.Context;

import javax.inject.Provider;

public final class PremiumManager_Factory implements Provider {
    private final Provider contextProvider;

    public PremiumManager_Factory(Provider provider) {
        this.contextProvider = provider;
    }

    public static PremiumManager_Factory create(Provider provider) {
        return new PremiumManager_Factory(provider);
    }

    public static PremiumManager newInstance(Context context) {
        return new PremiumManager(context);
    }

    @Override // javax.inject.Provider
    public PremiumManager get() {
        return newInstance((Context) this.contextProvider.get());
    }
}
