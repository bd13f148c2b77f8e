/*
 * Hilt entry point in the activity component with a single method injecting a
 * TestDeviceConflictActivity instance.
 */
package com.LanriRia.ir.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated injector interface for {@link TestDeviceConflictActivity}. */
@OriginatingElement(
    topLevelClass = TestDeviceConflictActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface TestDeviceConflictActivity_GeneratedInjector {
  // Receives the running activity and fills its injectable members.
  void injectTestDeviceConflictActivity(
      TestDeviceConflictActivity testDeviceConflictActivity);
}
