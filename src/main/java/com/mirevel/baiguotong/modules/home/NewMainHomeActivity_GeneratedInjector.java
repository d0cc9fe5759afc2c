/*
 * Declares the one method through which a NewMainHomeActivity receives its injected members.
 */
package com.mirevel.baiguotong.modules.home;

public interface NewMainHomeActivity_GeneratedInjector {
  void injectNewMainHomeActivity(NewMainHomeActivity appCompatActivity);
}
