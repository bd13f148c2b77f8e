/*
 * Hilt entry point installed in the activity component, with one method injecting a
 * RemoteListActivity instance.
 */
package com.LanriRia.ir.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated injector interface for {@link RemoteListActivity}. */
@OriginatingElement(
    topLevelClass = RemoteListActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface RemoteListActivity_GeneratedInjector {
  // Receives the activity and fills its injectable members.
  void injectRemoteListActivity(RemoteListActivity remoteListActivity);
}
