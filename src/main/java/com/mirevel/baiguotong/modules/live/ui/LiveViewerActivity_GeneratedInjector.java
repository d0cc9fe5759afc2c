/*
 * Declares the injection entry point that fills a LiveViewerActivity's members.
 */
package com.mirevel.baiguotong.modules.live.ui;

public interface LiveViewerActivity_GeneratedInjector {
  void injectLiveViewerActivity(LiveViewerActivity liveViewerActivity);
}
