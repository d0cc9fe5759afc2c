/*
 * Declares the single method that performs member injection on an AutoDialogueActivity instance.
 */
package com.mirevel.baiguotong.modules.dialogue;

public interface AutoDialogueActivity_GeneratedInjector {
  void injectAutoDialogueActivity(AutoDialogueActivity autoDialogueActivity);
}
