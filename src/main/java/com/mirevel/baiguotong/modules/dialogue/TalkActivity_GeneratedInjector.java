/*
 * Declares the single method that performs member injection on a TalkActivity instance.
 */
package com.mirevel.baiguotong.modules.dialogue;

public interface TalkActivity_GeneratedInjector {
  void injectTalkActivity(TalkActivity talkActivity);
}
