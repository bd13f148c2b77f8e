/*
 * Fills the premiumManager field of a RemotesFragment. injectMembers fetches a PremiumManager from
 * the provider and passes it to the static injectPremiumManager, which assigns the field directly.
 */
package com.LanriRia.ir.fragments;

import com.LanriRia.ir.data.PremiumManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemotesFragment_MembersInjector implements MembersInjector<RemotesFragment> {
  private final Provider<PremiumManager> premiumManagerProvider;

  public RemotesFragment_MembersInjector(Provider<PremiumManager> premiumManagerProvider) {
    this.premiumManagerProvider = premiumManagerProvider;
  }

  public static MembersInjector<RemotesFragment> create(
      Provider<PremiumManager> premiumManagerProvider) {
    return new RemotesFragment_MembersInjector(premiumManagerProvider);
  }

  @Override
  public void injectMembers(RemotesFragment instance) {
    // Looks up the provider on each injection. Whether that yields a shared instance depends on
    // the binding's scope.
    injectPremiumManager(instance, premiumManagerProvider.get());
  }

  public static void injectPremiumManager(RemotesFragment instance, PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }
}
