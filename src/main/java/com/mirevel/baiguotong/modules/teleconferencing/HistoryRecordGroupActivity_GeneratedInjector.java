/*
 * Declares the one method through which a HistoryRecordGroupActivity has its dependencies
 * injected.
 */
package com.mirevel.baiguotong.modules.teleconferencing;

public interface HistoryRecordGroupActivity_GeneratedInjector {
  void injectHistoryRecordGroupActivity(HistoryRecordGroupActivity historyRecordGroupActivity);
}
