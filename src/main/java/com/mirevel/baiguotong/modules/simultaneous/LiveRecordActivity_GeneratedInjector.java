/*
 * Hilt entry point installed in the activity component; the generated component implements
 * injectLiveRecordActivity to assign the @Inject members of LiveRecordActivity.
 */
package com.mirevel.baiguotong.modules.simultaneous;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LiveRecordActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LiveRecordActivity_GeneratedInjector {
  void injectLiveRecordActivity(LiveRecordActivity liveRecordActivity);
}
