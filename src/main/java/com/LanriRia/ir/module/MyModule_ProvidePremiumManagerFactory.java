/*
 * Wraps MyModule's PremiumManager provision as a Provider; each get() resolves the Context
 * provider, then asks the module, with no caching at this level.
 */
package com.LanriRia.ir.module;

import android.content.Context;

import com.LanriRia.ir.data.PremiumManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyModule_ProvidePremiumManagerFactory implements Provider<PremiumManager> {
  public final MyModule module;

  public final Provider<Context> contextProvider;

  public MyModule_ProvidePremiumManagerFactory(MyModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PremiumManager get() {
    return providePremiumManager(module, contextProvider.get());
  }

  /**
   * The module's result is checked for null, so the caller either gets a PremiumManager or a
   * NullPointerException is thrown.
   */
  public static PremiumManager providePremiumManager(MyModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePremiumManager(context));
  }
}
