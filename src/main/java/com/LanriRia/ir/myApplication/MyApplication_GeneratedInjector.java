/*
 * Entry point on the singleton component that carries MyApplication's member injection; the
 * component implementing it assigns the application's injected fields.
 */
package com.LanriRia.ir.myApplication;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
