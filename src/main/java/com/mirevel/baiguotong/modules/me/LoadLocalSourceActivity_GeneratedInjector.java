/*
 * Declares a single injection entry point taking a LoadLocalSourceActivity instance.
 */
package com.mirevel.baiguotong.modules.me;

public interface LoadLocalSourceActivity_GeneratedInjector {
  void injectLoadLocalSourceActivity(LoadLocalSourceActivity loadLocalSourceActivity);
}
