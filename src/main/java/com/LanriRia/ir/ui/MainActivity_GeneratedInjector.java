/*
 * Hilt entry point in the activity component with a single method that injects a MainActivity
 * instance.
 */
package com.LanriRia.ir.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated injector interface for {@link MainActivity}. */
@OriginatingElement(
    topLevelClass = MainActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface MainActivity_GeneratedInjector {
  // Takes the running activity and fills its injectable members.
  void injectMainActivity(MainActivity mainActivity);
}
