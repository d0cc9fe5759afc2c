/*
 * Declares one injection method that receives a HistoryListActivity instance.
 */
package com.mirevel.baiguotong.modules.me;

public interface HistoryListActivity_GeneratedInjector {
  void injectHistoryListActivity(HistoryListActivity historyListActivity);
}
