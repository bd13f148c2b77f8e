/*
 * Sets a RemoteActivity's premiumManager field from a single provider, calling get once per
 * injectMembers call.
 */
package com.LanriRia.ir.ui;

import com.LanriRia.ir.data.PremiumManager;

import dagger.MembersInjector;

public final class RemoteActivity_MembersInjector implements MembersInjector {
  private final javax.inject.Provider premiumManagerProvider;

  public RemoteActivity_MembersInjector(javax.inject.Provider premiumManagerProvider) {
    this.premiumManagerProvider = premiumManagerProvider;
  }

  public static MembersInjector create(
      javax.inject.Provider premiumManagerProvider) {
    return new RemoteActivity_MembersInjector(premiumManagerProvider);
  }

  /**
   * Casts the raw Object argument; a wrong type throws ClassCastException, while null reaches the
   * field write and throws NullPointerException.
   */
  public void injectMembers(Object instance) {
    injectMembers((RemoteActivity) instance);
  }

  public void injectMembers(RemoteActivity instance) {
    injectPremiumManager(instance, (PremiumManager) premiumManagerProvider.get());
  }

  /**
   * Static assignment with no null check, so a null from the provider is stored.
   */
  public static void injectPremiumManager(RemoteActivity instance,
      PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }
}
