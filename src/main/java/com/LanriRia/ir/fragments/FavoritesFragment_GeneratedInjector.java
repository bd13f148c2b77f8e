/*
 * Declares a Hilt entry point, installed in the fragment component, through which a
 * FavoritesFragment instance receives its injected members.
 */
package com.LanriRia.ir.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = FavoritesFragment.class)
@GeneratedEntryPoint
public interface FavoritesFragment_GeneratedInjector {
  void injectFavoritesFragment(FavoritesFragment favoritesFragment);
}
