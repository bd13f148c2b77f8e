/*
 * Supplies AuthManager instances for injection. get takes a Context from the injected provider and
 * passes it to the static provideAuthManager, which delegates to AuthModule and rejects a null
 * result.
 */
package com.LanriRia.ir.di;

import android.content.Context;

import com.LanriRia.ir.data.AuthManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideAuthManagerFactory implements Provider<AuthManager> {
  public final Provider<Context> contextProvider;

  public AuthModule_ProvideAuthManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthManager get() {
    return provideAuthManager(contextProvider.get());
  }

  public static AuthManager provideAuthManager(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideAuthManager(context));
  }
}
