/*
 * Hilt entry point in the activity component that performs member injection on
 * CaptureMenuActivity, including its adapter.
 */
package com.mirevel.baiguotong.modules.capture.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CaptureMenuActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CaptureMenuActivity_GeneratedInjector {
  /**
   * Fills the activity's injected fields from the component.
   */
  void injectCaptureMenuActivity(CaptureMenuActivity captureMenuActivity);
}
