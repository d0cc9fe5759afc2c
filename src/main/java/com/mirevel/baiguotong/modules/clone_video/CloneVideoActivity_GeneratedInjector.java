package com.mirevel.baiguotong.modules.clone_video;

/**
 * Hilt entry point through which the generated component injects CloneVideoActivity's fields.
 */
public interface CloneVideoActivity_GeneratedInjector {
  void injectCloneVideoActivity(CloneVideoActivity cloneVideoActivity);
}
