/*
 * Declares the Hilt entry point, installed in the activity component, through which
 * ARProjectionActivity receives its field injection.
 */
package com.mirevel.baiguotong.modules.me.ar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ARProjectionActivity_GeneratedInjector {
  void injectARProjectionActivity(ARProjectionActivity aRProjectionActivity);
}
