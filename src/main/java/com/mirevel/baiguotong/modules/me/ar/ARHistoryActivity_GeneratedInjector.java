/*
 * Declares the Hilt entry point, installed in the activity component, through which
 * ARHistoryActivity receives its field injection.
 */
package com.mirevel.baiguotong.modules.me.ar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ARHistoryActivity_GeneratedInjector {
  void injectARHistoryActivity(ARHistoryActivity aRHistoryActivity);
}
