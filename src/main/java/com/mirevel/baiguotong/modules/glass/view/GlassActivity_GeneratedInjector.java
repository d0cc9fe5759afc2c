/*
 * Declares the method that injects dependencies into a GlassActivity.
 */
package com.mirevel.baiguotong.modules.glass.view;

/**
 * 镜子管理的界面关联
 */
public interface GlassActivity_GeneratedInjector {
  void injectGlassActivity(GlassActivity glassActivity);
}
