/*
 * Declares the one method through which a SearchRecordDetailActivity has its dependencies
 * injected.
 */
package com.mirevel.baiguotong.modules.teleconferencing;

public interface SearchRecordDetailActivity_GeneratedInjector {
  void injectSearchRecordDetailActivity(SearchRecordDetailActivity searchRecordDetailActivity);
}
