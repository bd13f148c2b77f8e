/*
 * Fills the premiumManager field of a CloneFragment. injectMembers fetches a PremiumManager from
 * the provider and passes it to the static injectPremiumManager, which writes the field directly.
 * For that reason, the field must be visible to this package.
 */
package com.LanriRia.ir.fragments;

import com.LanriRia.ir.data.PremiumManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloneFragment_MembersInjector implements MembersInjector<CloneFragment> {
  private final Provider<PremiumManager> premiumManagerProvider;

  public CloneFragment_MembersInjector(Provider<PremiumManager> premiumManagerProvider) {
    this.premiumManagerProvider = premiumManagerProvider;
  }

  public static MembersInjector<CloneFragment> create(
      Provider<PremiumManager> premiumManagerProvider) {
    return new CloneFragment_MembersInjector(premiumManagerProvider);
  }

  @Override
  public void injectMembers(CloneFragment instance) {
    // Calls get once per injected fragment. Whether each fragment gets the same PremiumManager
    // depends on how the provider's binding is scoped.
    injectPremiumManager(instance, premiumManagerProvider.get());
  }

  public static void injectPremiumManager(CloneFragment instance, PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }
}
