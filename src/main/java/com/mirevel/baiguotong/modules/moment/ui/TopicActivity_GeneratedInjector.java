/*
 * Declares a single method that takes a TopicActivity for member injection.
 */
package com.mirevel.baiguotong.modules.moment.ui;

public interface TopicActivity_GeneratedInjector {
  void injectTopicActivity(TopicActivity topicActivity);
}
