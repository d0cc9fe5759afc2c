/*
 * Declares the method that injects dependencies into an AsrListenerActivity.
 */
package com.mirevel.baiguotong.modules.listen;

public interface AsrListenerActivity_GeneratedInjector {
  void injectAsrListenerActivity(AsrListenerActivity asrListenerActivity);
}
