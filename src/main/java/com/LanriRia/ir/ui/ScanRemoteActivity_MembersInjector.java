/*
 * Fills a ScanRemoteActivity's daoRemotes and premiumManager fields from two providers kept since
 * construction, with each injectMembers call pulling one value from each.
 */
package com.LanriRia.ir.ui;

import com.LanriRia.ir.data.PremiumManager;
import com.LanriRia.ir.room.remotes.DaoRemotes;

import dagger.MembersInjector;

public final class ScanRemoteActivity_MembersInjector implements MembersInjector {
  private final javax.inject.Provider daoRemotesProvider;

  private final javax.inject.Provider premiumManagerProvider;

  public ScanRemoteActivity_MembersInjector(javax.inject.Provider daoRemotesProvider,
      javax.inject.Provider premiumManagerProvider) {
    this.daoRemotesProvider = daoRemotesProvider;
    this.premiumManagerProvider = premiumManagerProvider;
  }

  public static MembersInjector create(
      javax.inject.Provider daoRemotesProvider,
      javax.inject.Provider premiumManagerProvider) {
    return new ScanRemoteActivity_MembersInjector(daoRemotesProvider, premiumManagerProvider);
  }

  /**
   * The raw interface passes Object, so this casts: a wrong type throws ClassCastException, and
   * null fails with NullPointerException at the first field write.
   */
  public void injectMembers(Object instance) {
    injectMembers((ScanRemoteActivity) instance);
  }

  /**
   * Order is fixed: the DAO is set first, then the premium manager; a null from either provider is
   * stored unchanged.
   */
  public void injectMembers(ScanRemoteActivity instance) {
    injectDaoRemotes(instance, (DaoRemotes) daoRemotesProvider.get());
    injectPremiumManager(instance, (PremiumManager) premiumManagerProvider.get());
  }

  /**
   * Static, so it needs no injector instance; the field must be visible from this package.
   */
  public static void injectDaoRemotes(ScanRemoteActivity instance, DaoRemotes daoRemotes) {
    instance.daoRemotes = daoRemotes;
  }

  public static void injectPremiumManager(ScanRemoteActivity instance,
      PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }
}
