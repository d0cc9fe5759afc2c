/*
 * Declares the single method that performs member injection on an AutoDialogueHistoryActivity
 * instance.
 */
package com.mirevel.baiguotong.modules.dialogue;

public interface AutoDialogueHistoryActivity_GeneratedInjector {
  void injectAutoDialogueHistoryActivity(AutoDialogueHistoryActivity autoDialogueHistoryActivity);
}
