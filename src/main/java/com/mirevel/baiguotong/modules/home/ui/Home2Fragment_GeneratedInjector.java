/*
 * Declares the one method through which a Home2Fragment receives its injected members.
 */
package com.mirevel.baiguotong.modules.home.ui;

public interface Home2Fragment_GeneratedInjector {
  void injectHome2Fragment(Home2Fragment fragment);
}
