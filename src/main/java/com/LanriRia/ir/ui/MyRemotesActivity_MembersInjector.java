/*
 * Sets a MyRemotesActivity's daoRemotes field from one provider, calling get on it once per
 * injectMembers call.
 */
package com.LanriRia.ir.ui;

import com.LanriRia.ir.room.remotes.DaoRemotes;

import dagger.MembersInjector;

public final class MyRemotesActivity_MembersInjector implements MembersInjector {
  private final javax.inject.Provider daoRemotesProvider;

  public MyRemotesActivity_MembersInjector(javax.inject.Provider daoRemotesProvider) {
    this.daoRemotesProvider = daoRemotesProvider;
  }

  public static MembersInjector create(javax.inject.Provider daoRemotesProvider) {
    return new MyRemotesActivity_MembersInjector(daoRemotesProvider);
  }

  /**
   * Casts the raw Object; another type throws ClassCastException, and null fails later at the
   * field write.
   */
  public void injectMembers(Object instance) {
    injectMembers((MyRemotesActivity) instance);
  }

  public void injectMembers(MyRemotesActivity instance) {
    injectDaoRemotes(instance, (DaoRemotes) daoRemotesProvider.get());
  }

  /**
   * Static so callers can set the field directly; a null daoRemotes is stored as is.
   */
  public static void injectDaoRemotes(MyRemotesActivity instance, DaoRemotes daoRemotes) {
    instance.daoRemotes = daoRemotes;
  }
}
