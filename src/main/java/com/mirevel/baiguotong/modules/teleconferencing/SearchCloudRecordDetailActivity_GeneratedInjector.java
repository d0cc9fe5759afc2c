/*
 * Declares the one method through which a SearchCloudRecordDetailActivity receives its injected
 * dependencies.
 */
package com.mirevel.baiguotong.modules.teleconferencing;

public interface SearchCloudRecordDetailActivity_GeneratedInjector {
  void injectSearchCloudRecordDetailActivity(SearchCloudRecordDetailActivity searchCloudRecordDetailActivity);
}
