package com.LanriRia.ir.module;

import com.LanriRia.ir.room.remotes.AppDatabaseRemotes;
import com.LanriRia.ir.room.remotes.DaoRemotes;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * DaoRemotes provider backed by instance.providedO; dbProvider is queried on every call.
 */
public final class MyModule_ProvidedOFactory implements Provider<DaoRemotes> {
  public final MyModule module;

  public final Provider<AppDatabaseRemotes> dbProvider;

  public MyModule_ProvidedOFactory(MyModule module, Provider<AppDatabaseRemotes> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DaoRemotes get() {
    return providedO(module, dbProvider.get());
  }

  public static DaoRemotes providedO(MyModule instance, AppDatabaseRemotes db) {
    // A null from providedO throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providedO(db));
  }
}
