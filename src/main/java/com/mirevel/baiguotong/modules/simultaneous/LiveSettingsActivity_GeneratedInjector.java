/*
 * Hilt entry point installed in the activity component; the generated component implements
 * injectLiveSettingsActivity to assign the @Inject members of LiveSettingsActivity.
 */
package com.mirevel.baiguotong.modules.simultaneous;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LiveSettingsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LiveSettingsActivity_GeneratedInjector {
  void injectLiveSettingsActivity(LiveSettingsActivity liveSettingsActivity);
}
