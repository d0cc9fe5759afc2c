/*
 * Declares the one method through which a TeleconferenceMenuActivity receives its injected
 * dependencies.
 */
package com.mirevel.baiguotong.modules.teleconferencing;

public interface TeleconferenceMenuActivity_GeneratedInjector {
  void injectTeleconferenceMenuActivity(TeleconferenceMenuActivity teleconferenceMenuActivity);
}
