/*
 * Injects a ReportActivity's reportReasonAdapter. The stored Provider of ReportReasonAdapter is
 * read only inside injectMembers, one value per call. The result goes to
 * injectReportReasonAdapter, which writes the field.
 */
package com.mirevel.baiguotong.modules.moment.ui;

import com.mirevel.baiguotong.modules.moment.adapter.ReportReasonAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportActivity_MembersInjector implements MembersInjector<ReportActivity> {
  private final Provider<ReportReasonAdapter> reportReasonAdapterProvider;

  public ReportActivity_MembersInjector(
      Provider<ReportReasonAdapter> reportReasonAdapterProvider) {
    this.reportReasonAdapterProvider = reportReasonAdapterProvider;
  }

  public static MembersInjector<ReportActivity> create(
      Provider<ReportReasonAdapter> reportReasonAdapterProvider) {
    return new ReportActivity_MembersInjector(reportReasonAdapterProvider);
  }

  @Override
  public void injectMembers(ReportActivity instance) {
    injectReportReasonAdapter(instance, reportReasonAdapterProvider.get());
  }

  public static void injectReportReasonAdapter(ReportActivity instance,
      ReportReasonAdapter reportReasonAdapter) {
    // This is a plain assignment with no check: a null adapter is stored as null, and any earlier
    // adapter is replaced.
    instance.reportReasonAdapter = reportReasonAdapter;
  }
}
