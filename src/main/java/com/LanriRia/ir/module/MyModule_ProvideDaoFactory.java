package com.LanriRia.ir.module;

import com.LanriRia.ir.room.remotes.AppDatabaseRemotes;
import com.LanriRia.ir.room.remotes.DaoRemotes;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * DaoRemotes provider backed by instance.provideDao; dbProvider is queried on every call.
 */
public final class MyModule_ProvideDaoFactory implements Provider<DaoRemotes> {
  public final MyModule module;

  public final Provider<AppDatabaseRemotes> dbProvider;

  public MyModule_ProvideDaoFactory(MyModule module, Provider<AppDatabaseRemotes> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DaoRemotes get() {
    return provideDao(module, dbProvider.get());
  }

  public static DaoRemotes provideDao(MyModule instance, AppDatabaseRemotes db) {
    // A null from provideDao throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDao(db));
  }
}
