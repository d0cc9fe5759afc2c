/*
 * Declares a single injection entry point taking an AboutActivity instance.
 */
package com.mirevel.baiguotong.modules.me;

public interface AboutActivity_GeneratedInjector {
  void injectAboutActivity(AboutActivity aboutActivity);
}
