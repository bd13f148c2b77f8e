/*
 * Wraps MyModule's context provision as a Provider: get() pulls an Application from the upstream
 * provider and hands it to the module.
 */
package com.LanriRia.ir.module;

import android.app.Application;
import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyModule_ProvideContextFactory implements Provider<Context> {
  public final MyModule module;

  public final Provider<Application> applicationProvider;

  public MyModule_ProvideContextFactory(MyModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, applicationProvider.get());
  }

  /**
   * get() caches nothing, so each call reaches the module again; a null result throws
   * NullPointerException from checkNotNullFromProvides.
   */
  public static Context provideContext(MyModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
  }
}
