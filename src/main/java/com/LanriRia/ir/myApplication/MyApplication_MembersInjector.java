/*
 * Fills MyApplication's premiumManager and authManager fields from two providers. injectMembers
 * fetches each value from its provider and assigns it. The static helpers let a component set
 * either field without an injector instance.
 */
package com.LanriRia.ir.myApplication;

import com.LanriRia.ir.data.AuthManager;
import com.LanriRia.ir.data.PremiumManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<PremiumManager> premiumManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  public MyApplication_MembersInjector(Provider<PremiumManager> premiumManagerProvider,
      Provider<AuthManager> authManagerProvider) {
    this.premiumManagerProvider = premiumManagerProvider;
    this.authManagerProvider = authManagerProvider;
  }

  public static MembersInjector<MyApplication> create(
      Provider<PremiumManager> premiumManagerProvider,
      Provider<AuthManager> authManagerProvider) {
    return new MyApplication_MembersInjector(premiumManagerProvider, authManagerProvider);
  }

  /**
   * The premium manager is obtained and set before the auth manager, so a provider that throws
   * leaves the auth field unset.
   */
  @Override
  public void injectMembers(MyApplication instance) {
    injectPremiumManager(instance, premiumManagerProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
  }

  /**
   * Assigns the field directly, so in MyApplication it must be visible from this package, not
   * private.
   */
  public static void injectPremiumManager(MyApplication instance,
      PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }

  public static void injectAuthManager(MyApplication instance, AuthManager authManager) {
    instance.authManager = authManager;
  }
}
