package com.mirevel.baiguotong.modules.clone_video;

/**
 * Hilt entry point through which the generated component injects CloneVideoSetupActivity's fields.
 */
public interface CloneVideoSetupActivity_GeneratedInjector {
  void injectCloneVideoSetupActivity(CloneVideoSetupActivity cloneVideoSetupActivity);
}
