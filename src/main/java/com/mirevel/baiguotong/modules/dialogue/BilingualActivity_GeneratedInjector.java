/*
 * Declares the single method that performs member injection on a BilingualActivity instance.
 */
package com.mirevel.baiguotong.modules.dialogue;

public interface BilingualActivity_GeneratedInjector {
  void injectBilingualActivity(BilingualActivity bilingualActivity);
}
