/*
 * Declares the one method through which a TeleconferenceRecordActivity has its dependencies
 * injected.
 */
package com.mirevel.baiguotong.modules.teleconferencing;

public interface TeleconferenceRecordActivity_GeneratedInjector {
  void injectTeleconferenceRecordActivity(TeleconferenceRecordActivity teleconferenceRecordActivity);
}
