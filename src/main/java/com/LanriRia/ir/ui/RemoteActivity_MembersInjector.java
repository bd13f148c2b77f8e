package com.LanriRia.ir.ui;

import com.LanriRia.ir.data.PremiumManager;

import v2.a_2;

/**
 * Assigns RemoteActivity's premium manager. get() runs on every injection, so the binding's scope
 * decides whether the instance is shared.
 */
public final class RemoteActivity_MembersInjector implements a_2 {
  private final w2.a_2 premiumManagerProvider;

  public RemoteActivity_MembersInjector(w2.a_2 premiumManagerProvider) {
    this.premiumManagerProvider = premiumManagerProvider;
  }

  public static a_2 create(
      w2.a_2 premiumManagerProvider) {
    return new RemoteActivity_MembersInjector(premiumManagerProvider);
  }

  /**
   * Untyped entry point; a non-RemoteActivity argument throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((RemoteActivity) instance);
  }

  public void injectMembers(RemoteActivity instance) {
    injectPremiumManager(instance, (PremiumManager) premiumManagerProvider.get());
  }

  public static void injectPremiumManager(RemoteActivity instance,
      PremiumManager premiumManager) {
    // Direct field write, so the field must stay non-private and visible within this package.
    instance.premiumManager = premiumManager;
  }
}
