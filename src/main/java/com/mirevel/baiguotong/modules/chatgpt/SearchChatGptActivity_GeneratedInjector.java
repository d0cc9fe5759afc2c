/*
 * Hilt entry point in the activity component that performs member injection on
 * SearchChatGptActivity when that activity is created.
 */
package com.mirevel.baiguotong.modules.chatgpt;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchChatGptActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SearchChatGptActivity_GeneratedInjector {
  /**
   * Fills the activity's injected fields, including its adapter.
   */
  void injectSearchChatGptActivity(SearchChatGptActivity searchChatGptActivity);
}
