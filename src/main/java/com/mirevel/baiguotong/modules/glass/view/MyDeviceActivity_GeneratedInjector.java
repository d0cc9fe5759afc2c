/*
 * Declares the method that injects dependencies into a MyDeviceActivity.
 */
package com.mirevel.baiguotong.modules.glass.view;

public interface MyDeviceActivity_GeneratedInjector {
  void injectMyDeviceActivity(MyDeviceActivity myDeviceActivity);
}
