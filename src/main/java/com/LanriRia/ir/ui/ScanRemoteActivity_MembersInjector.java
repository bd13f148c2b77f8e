package com.LanriRia.ir.ui;

import com.LanriRia.ir.data.PremiumManager;
import com.LanriRia.ir.room.remotes.DaoRemotes;

import v2.a_2;

/**
 * Assigns ScanRemoteActivity's remotes DAO and premium manager, fetching each from its provider on
 * every injection.
 */
public final class ScanRemoteActivity_MembersInjector implements a_2 {
  private final w2.a_2 daoRemotesProvider;

  private final w2.a_2 premiumManagerProvider;

  public ScanRemoteActivity_MembersInjector(w2.a_2 daoRemotesProvider,
      w2.a_2 premiumManagerProvider) {
    this.daoRemotesProvider = daoRemotesProvider;
    this.premiumManagerProvider = premiumManagerProvider;
  }

  public static a_2 create(
      w2.a_2 daoRemotesProvider,
      w2.a_2 premiumManagerProvider) {
    return new ScanRemoteActivity_MembersInjector(daoRemotesProvider, premiumManagerProvider);
  }

  /**
   * Untyped entry point; passing anything other than a ScanRemoteActivity throws
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((ScanRemoteActivity) instance);
  }

  /**
   * The DAO is set before the premium manager. A failure in the DAO provider leaves premiumManager
   * unset.
   */
  public void injectMembers(ScanRemoteActivity instance) {
    injectDaoRemotes(instance, (DaoRemotes) daoRemotesProvider.get());
    injectPremiumManager(instance, (PremiumManager) premiumManagerProvider.get());
  }

  public static void injectDaoRemotes(ScanRemoteActivity instance, DaoRemotes daoRemotes) {
    instance.daoRemotes = daoRemotes;
  }

  public static void injectPremiumManager(ScanRemoteActivity instance,
      PremiumManager premiumManager) {
    // Written directly, so the field must remain non-private and visible within this package.
    instance.premiumManager = premiumManager;
  }
}
