package com.mirevel.baiguotong.modules.im.ui.activity;

/**
 * Hilt entry point through which the generated component injects AudioVideoMsgActivity's fields.
 */
public interface AudioVideoMsgActivity_GeneratedInjector {
  void injectAudioVideoMsgActivity(AudioVideoMsgActivity audioVideoMsgActivity);
}
