/*
 * Declares the one method through which a CloudRecordDetailActivity receives its injected
 * dependencies.
 */
package com.mirevel.baiguotong.modules.teleconferencing;

public interface CloudRecordDetailActivity_GeneratedInjector {
  void injectCloudRecordDetailActivity(CloudRecordDetailActivity cloudRecordDetailActivity);
}
