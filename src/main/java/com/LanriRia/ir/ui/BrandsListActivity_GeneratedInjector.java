/*
 * Hilt installs this entry point in the activity component. Hilt_BrandsListActivity casts its
 * generated component to it and calls it once to inject BrandsListActivity.
 */
package com.LanriRia.ir.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated injector interface for {@link BrandsListActivity}. */
@OriginatingElement(
    topLevelClass = BrandsListActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface BrandsListActivity_GeneratedInjector {
  void injectBrandsListActivity(BrandsListActivity brandsListActivity);
}
