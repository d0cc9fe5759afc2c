/*
 * Hilt entry point in the activity component that performs member injection on HomeChatActivity.
 */
package com.mirevel.baiguotong.modules.chat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HomeChatActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface HomeChatActivity_GeneratedInjector {
  /**
   * Fills the activity's injected fields from the component's bindings.
   */
  void injectHomeChatActivity(HomeChatActivity homeChatActivity);
}
