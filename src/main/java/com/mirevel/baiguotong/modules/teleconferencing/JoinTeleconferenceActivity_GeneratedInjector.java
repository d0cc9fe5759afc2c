/*
 * Declares the one method through which a JoinTeleconferenceActivity receives its injected
 * dependencies.
 */
package com.mirevel.baiguotong.modules.teleconferencing;

public interface JoinTeleconferenceActivity_GeneratedInjector {
  void injectJoinTeleconferenceActivity(JoinTeleconferenceActivity joinTeleconferenceActivity);
}
