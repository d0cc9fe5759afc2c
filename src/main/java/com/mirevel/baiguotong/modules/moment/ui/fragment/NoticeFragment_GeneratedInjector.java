/*
 * Declares the single method through which a NoticeFragment instance is handed over for injection.
 */
package com.mirevel.baiguotong.modules.moment.ui.fragment;

public interface NoticeFragment_GeneratedInjector {
  void injectNoticeFragment(NoticeFragment noticeFragment);
}
