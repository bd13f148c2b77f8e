/*
 * Fills a MainActivity's premiumManager and authManager fields from two providers held since
 * construction, pulling one value from each on every injectMembers call.
 */
package com.LanriRia.ir.ui;

import com.LanriRia.ir.data.AuthManager;
import com.LanriRia.ir.data.PremiumManager;

import dagger.MembersInjector;

public final class MainActivity_MembersInjector implements MembersInjector {
  private final javax.inject.Provider premiumManagerProvider;

  private final javax.inject.Provider authManagerProvider;

  public MainActivity_MembersInjector(javax.inject.Provider premiumManagerProvider,
      javax.inject.Provider authManagerProvider) {
    this.premiumManagerProvider = premiumManagerProvider;
    this.authManagerProvider = authManagerProvider;
  }

  public static MembersInjector create(
      javax.inject.Provider premiumManagerProvider,
      javax.inject.Provider authManagerProvider) {
    return new MainActivity_MembersInjector(premiumManagerProvider, authManagerProvider);
  }

  /**
   * The raw MembersInjector interface supplies Object, so this casts and delegates; a wrong type
   * throws ClassCastException, and null passes the cast but fails at the first field write.
   */
  public void injectMembers(Object instance) {
    injectMembers((MainActivity) instance);
  }

  public void injectMembers(MainActivity instance) {
    // The premium manager is fetched and set before the auth manager; results are not
    // null-checked, so a null from a provider leaves that field null.
    injectPremiumManager(instance, (PremiumManager) premiumManagerProvider.get());
    injectAuthManager(instance, (AuthManager) authManagerProvider.get());
  }

  /**
   * Static, so it works without an injector instance; the direct write needs the field visible
   * from this package.
   */
  public static void injectPremiumManager(MainActivity instance, PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }

  public static void injectAuthManager(MainActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }
}
