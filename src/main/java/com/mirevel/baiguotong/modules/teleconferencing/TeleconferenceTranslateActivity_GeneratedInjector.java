/*
 * Declares the one method through which a TeleconferenceTranslateActivity receives its injected
 * dependencies.
 */
package com.mirevel.baiguotong.modules.teleconferencing;

public interface TeleconferenceTranslateActivity_GeneratedInjector {
  void injectTeleconferenceTranslateActivity(TeleconferenceTranslateActivity teleconferenceTranslateActivity);
}
