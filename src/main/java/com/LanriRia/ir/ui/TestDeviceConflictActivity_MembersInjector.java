/*
 * Sets a TestDeviceConflictActivity's authManager field from one provider, calling get once per
 * injectMembers call.
 */
package com.LanriRia.ir.ui;

import com.LanriRia.ir.data.AuthManager;

import dagger.MembersInjector;

public final class TestDeviceConflictActivity_MembersInjector implements MembersInjector {
  private final javax.inject.Provider authManagerProvider;

  public TestDeviceConflictActivity_MembersInjector(javax.inject.Provider authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  public static MembersInjector create(
      javax.inject.Provider authManagerProvider) {
    return new TestDeviceConflictActivity_MembersInjector(authManagerProvider);
  }

  /**
   * Casts the raw Object; a wrong type throws ClassCastException, and null throws
   * NullPointerException at the field write.
   */
  public void injectMembers(Object instance) {
    injectMembers((TestDeviceConflictActivity) instance);
  }

  public void injectMembers(TestDeviceConflictActivity instance) {
    injectAuthManager(instance, (AuthManager) authManagerProvider.get());
  }

  /**
   * Static assignment with no null check, so whatever the provider returns is stored.
   */
  public static void injectAuthManager(TestDeviceConflictActivity instance,
      AuthManager authManager) {
    instance.authManager = authManager;
  }
}
