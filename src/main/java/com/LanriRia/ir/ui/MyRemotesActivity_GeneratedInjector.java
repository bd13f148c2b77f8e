/*
 * Hilt entry point installed in the activity component, with a single method injecting a
 * MyRemotesActivity instance.
 */
package com.LanriRia.ir.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated injector interface for {@link MyRemotesActivity}. */
@OriginatingElement(
    topLevelClass = MyRemotesActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface MyRemotesActivity_GeneratedInjector {
  // Receives the activity and fills its injectable members.
  void injectMyRemotesActivity(MyRemotesActivity myRemotesActivity);
}
