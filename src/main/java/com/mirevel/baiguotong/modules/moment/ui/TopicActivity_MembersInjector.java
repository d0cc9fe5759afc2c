/*
 * Sets a TopicActivity's topicAdapter. injectMembers takes one TopicAdapter from the Provider
 * given to the constructor and hands it to injectTopicAdapter. That static setter can also be
 * called alone with an adapter that is already built.
 */
package com.mirevel.baiguotong.modules.moment.ui;

import com.mirevel.baiguotong.modules.moment.adapter.TopicAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicActivity_MembersInjector implements MembersInjector<TopicActivity> {
  private final Provider<TopicAdapter> topicAdapterProvider;

  public TopicActivity_MembersInjector(Provider<TopicAdapter> topicAdapterProvider) {
    this.topicAdapterProvider = topicAdapterProvider;
  }

  public static MembersInjector<TopicActivity> create(
      Provider<TopicAdapter> topicAdapterProvider) {
    return new TopicActivity_MembersInjector(topicAdapterProvider);
  }

  @Override
  public void injectMembers(TopicActivity instance) {
    injectTopicAdapter(instance, topicAdapterProvider.get());
  }

  public static void injectTopicAdapter(TopicActivity instance, TopicAdapter topicAdapter) {
    // This field write needs topicAdapter to be visible within this package.
    instance.topicAdapter = topicAdapter;
  }
}
