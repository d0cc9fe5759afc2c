/*
 * Declares one method that receives a ReportActivity for member injection.
 */
package com.mirevel.baiguotong.modules.moment.ui;

public interface ReportActivity_GeneratedInjector {
  void injectReportActivity(ReportActivity reportActivity);
}
