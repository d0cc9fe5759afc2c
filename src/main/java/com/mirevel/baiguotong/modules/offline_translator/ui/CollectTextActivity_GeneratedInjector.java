package com.mirevel.baiguotong.modules.offline_translator.ui;

/**
 * Hilt entry point through which the generated component injects CollectTextActivity's fields.
 */
public interface CollectTextActivity_GeneratedInjector {
  void injectCollectTextActivity(CollectTextActivity collectTextActivity);
}
