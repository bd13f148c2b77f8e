/*
 * Wraps MyModule's database provision as a Provider whose get() resolves a Context first and then
 * passes it to the module.
 */
package com.LanriRia.ir.module;

import android.content.Context;

import com.LanriRia.ir.room.remotes.AppDatabaseRemotes;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyModule_ProvideDBFactory implements Provider<AppDatabaseRemotes> {
  public final MyModule module;

  public final Provider<Context> contextProvider;

  public MyModule_ProvideDBFactory(MyModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabaseRemotes get() {
    return provideDB(module, contextProvider.get());
  }

  /**
   * The static form works without a factory instance; a null database from the module throws
   * NullPointerException instead of being passed on.
   */
  public static AppDatabaseRemotes provideDB(MyModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDB(context));
  }
}
