/*
 * Hilt entry point in the activity component that performs member injection on ServerNodeActivity
 * when that activity is created.
 */
package com.mirevel.baiguotong.modules.capture.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ServerNodeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ServerNodeActivity_GeneratedInjector {
  /**
   * Fills the activity's injected fields from the component.
   */
  void injectServerNodeActivity(ServerNodeActivity serverNodeActivity);
}
