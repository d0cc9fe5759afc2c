/*
 * Declares the single method through which a MomentFragment instance is handed over for injection.
 */
package com.mirevel.baiguotong.modules.moment.ui.fragment;

public interface MomentFragment_GeneratedInjector {
  void injectMomentFragment(MomentFragment momentFragment);
}
