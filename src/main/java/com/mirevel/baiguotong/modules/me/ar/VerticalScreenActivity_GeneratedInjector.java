package com.mirevel.baiguotong.modules.me.ar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for field injection into VerticalScreenActivity inside the activity component.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface VerticalScreenActivity_GeneratedInjector {
  void injectVerticalScreenActivity(VerticalScreenActivity verticalScreenActivity);
}
