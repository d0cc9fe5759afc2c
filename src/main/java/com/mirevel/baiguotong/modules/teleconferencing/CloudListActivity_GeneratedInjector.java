/*
 * Declares the one method through which a CloudListActivity has its dependencies injected.
 */
package com.mirevel.baiguotong.modules.teleconferencing;

public interface CloudListActivity_GeneratedInjector {
  void injectCloudListActivity(CloudListActivity cloudListActivity);
}
