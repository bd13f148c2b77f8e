/*
 * Fills the daoRemotes field of a FavoritesFragment. injectMembers asks the provider for a
 * DaoRemotes on each call, and the static injectDaoRemotes assigns it straight to the field.
 */
package com.LanriRia.ir.fragments;

import com.LanriRia.ir.room.remotes.DaoRemotes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  private final Provider<DaoRemotes> daoRemotesProvider;

  public FavoritesFragment_MembersInjector(Provider<DaoRemotes> daoRemotesProvider) {
    this.daoRemotesProvider = daoRemotesProvider;
  }

  public static MembersInjector<FavoritesFragment> create(Provider<DaoRemotes> daoRemotesProvider) {
    return new FavoritesFragment_MembersInjector(daoRemotesProvider);
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    // A new provider lookup happens on each injection. Sharing one DaoRemotes across fragments
    // depends on the binding's scope.
    injectDaoRemotes(instance, daoRemotesProvider.get());
  }

  public static void injectDaoRemotes(FavoritesFragment instance, DaoRemotes daoRemotes) {
    instance.daoRemotes = daoRemotes;
  }
}
