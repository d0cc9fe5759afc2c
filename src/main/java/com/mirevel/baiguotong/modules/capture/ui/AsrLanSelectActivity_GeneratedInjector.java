/*
 * Hilt entry point in the activity component that performs member injection on
 * AsrLanSelectActivity when that activity is created.
 */
package com.mirevel.baiguotong.modules.capture.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AsrLanSelectActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AsrLanSelectActivity_GeneratedInjector {
  /**
   * The component puts its bindings into the activity's injectable fields.
   */
  void injectAsrLanSelectActivity(AsrLanSelectActivity asrLanSelectActivity);
}
