/*
 * Hilt entry point installed in each activity component, exposing one call that injects an
 * IrExtensionSettingsActivity.
 */
package com.LanriRia.ir.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated injector interface for {@link IrExtensionSettingsActivity}. */
@OriginatingElement(
    topLevelClass = IrExtensionSettingsActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface IrExtensionSettingsActivity_GeneratedInjector {
  // Receives the live activity and fills its injectable members from activity-component bindings.
  void injectIrExtensionSettingsActivity(IrExtensionSettingsActivity irExtensionSettingsActivity);
}
