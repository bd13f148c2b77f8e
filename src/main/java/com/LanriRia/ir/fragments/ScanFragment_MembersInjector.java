/*
 * Fills two fields of a ScanFragment, daoRemotes and premiumManager, each from its own provider.
 * injectMembers fetches both and hands them to one static setter per field, and each setter
 * assigns directly to the field. The static setters can also be called on their own to set a
 * single field.
 */
package com.LanriRia.ir.fragments;

import com.LanriRia.ir.data.PremiumManager;
import com.LanriRia.ir.room.remotes.DaoRemotes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanFragment_MembersInjector implements MembersInjector<ScanFragment> {
  private final Provider<DaoRemotes> daoRemotesProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  public ScanFragment_MembersInjector(Provider<DaoRemotes> daoRemotesProvider,
      Provider<PremiumManager> premiumManagerProvider) {
    this.daoRemotesProvider = daoRemotesProvider;
    this.premiumManagerProvider = premiumManagerProvider;
  }

  public static MembersInjector<ScanFragment> create(Provider<DaoRemotes> daoRemotesProvider,
      Provider<PremiumManager> premiumManagerProvider) {
    return new ScanFragment_MembersInjector(daoRemotesProvider, premiumManagerProvider);
  }

  @Override
  public void injectMembers(ScanFragment instance) {
    // daoRemotes is assigned before premiumManager. If the first provider throws, the fragment is
    // left without either field set by this call.
    injectDaoRemotes(instance, daoRemotesProvider.get());
    injectPremiumManager(instance, premiumManagerProvider.get());
  }

  /**
   * Overwrites any earlier value of the field and does not check for null.
   */
  public static void injectDaoRemotes(ScanFragment instance, DaoRemotes daoRemotes) {
    instance.daoRemotes = daoRemotes;
  }

  /**
   * Like injectDaoRemotes, this writes the field directly with no null check.
   */
  public static void injectPremiumManager(ScanFragment instance, PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }
}
