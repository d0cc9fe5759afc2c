/*
 * Hilt entry point in the activity component that declares the method used to inject
 * NewPrologueActivity's dependencies.
 */
package com.mirevel.baiguotong.modules.voip.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = NewPrologueActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NewPrologueActivity_GeneratedInjector {
  void injectNewPrologueActivity(NewPrologueActivity newPrologueActivity);
}
