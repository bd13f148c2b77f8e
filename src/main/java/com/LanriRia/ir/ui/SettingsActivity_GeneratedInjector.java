/*
 * Hilt entry point installed in the activity component, exposing one method that injects a
 * SettingsActivity instance.
 */
package com.LanriRia.ir.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated injector interface for {@link SettingsActivity}. */
@OriginatingElement(
    topLevelClass = SettingsActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface SettingsActivity_GeneratedInjector {
  // Receives the activity and fills its injectable members.
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
