/*
 * Hilt entry point in the activity component whose only method injects a ScanRemoteActivity
 * instance.
 */
package com.LanriRia.ir.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated injector interface for {@link ScanRemoteActivity}. */
@OriginatingElement(
    topLevelClass = ScanRemoteActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface ScanRemoteActivity_GeneratedInjector {
  // Receives the activity and fills its injectable members.
  void injectScanRemoteActivity(ScanRemoteActivity scanRemoteActivity);
}
