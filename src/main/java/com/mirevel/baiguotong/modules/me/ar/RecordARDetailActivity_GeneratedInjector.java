/*
 * Declares the Hilt entry point, installed in the activity component, through which
 * RecordARDetailActivity receives its field injection.
 */
package com.mirevel.baiguotong.modules.me.ar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RecordARDetailActivity_GeneratedInjector {
  void injectRecordARDetailActivity(RecordARDetailActivity recordARDetailActivity);
}
