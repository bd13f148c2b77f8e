/*
 * Declares a Hilt entry point, installed in the fragment component, through which a ScanFragment
 * instance receives its injected members.
 */
package com.LanriRia.ir.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ScanFragment.class)
@GeneratedEntryPoint
public interface ScanFragment_GeneratedInjector {
  void injectScanFragment(ScanFragment scanFragment);
}
