/*
 * Declares the one method through which a More2Fragment receives its injected members.
 */
package com.mirevel.baiguotong.modules.home.ui;

public interface More2Fragment_GeneratedInjector {
  void injectMore2Fragment(More2Fragment fragment);
}
