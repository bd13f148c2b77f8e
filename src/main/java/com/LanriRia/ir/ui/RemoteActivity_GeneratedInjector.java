/*
 * Hilt entry point in the activity component whose only method injects a RemoteActivity instance.
 */
package com.LanriRia.ir.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated injector interface for {@link RemoteActivity}. */
@OriginatingElement(
    topLevelClass = RemoteActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface RemoteActivity_GeneratedInjector {
  // Receives the activity and fills its injectable members.
  void injectRemoteActivity(RemoteActivity remoteActivity);
}
