/*
 * Declares the one method through which a RecordDetailActivity has its dependencies injected.
 */
package com.mirevel.baiguotong.modules.teleconferencing;

public interface RecordDetailActivity_GeneratedInjector {
  void injectRecordDetailActivity(RecordDetailActivity recordDetailActivity);
}
