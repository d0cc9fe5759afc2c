/*
 * Declares a single method that takes the application object for injection.
 */
package com.mirevel.baiguotong.app;

public interface BaiGuoTongApplication_GeneratedInjector {
  void injectBaiGuoTongApplication(BaiGuoTongApplication baiGuoTongApplication);
}
