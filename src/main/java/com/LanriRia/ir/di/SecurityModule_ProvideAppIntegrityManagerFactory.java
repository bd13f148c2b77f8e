/*
 * Supplies AppIntegrityManager instances for injection. get pulls a Context from contextProvider
 * on each call and passes it to the static provideAppIntegrityManager. That method delegates to
 * SecurityModule and rejects a null result.
 */
package com.LanriRia.ir.di;

import android.content.Context;

import com.LanriRia.ir.security.AppIntegrityManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecurityModule_ProvideAppIntegrityManagerFactory implements Provider<AppIntegrityManager> {
  public final Provider<Context> contextProvider;

  public SecurityModule_ProvideAppIntegrityManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppIntegrityManager get() {
    return provideAppIntegrityManager(contextProvider.get());
  }

  public static AppIntegrityManager provideAppIntegrityManager(Context context) {
    // Throws a NullPointerException instead of handing out null if SecurityModule returns null.
    return Preconditions.checkNotNullFromProvides(SecurityModule.INSTANCE.provideAppIntegrityManager(context));
  }
}
