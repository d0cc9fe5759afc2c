/*
 * Supplies a PostDetailActivity with its commentListAdapter. The constructor keeps a Provider of
 * CommentListAdapter. injectMembers asks it for one value on each call and passes it to the static
 * injectCommentListAdapter, which assigns the field directly.
 */
package com.mirevel.baiguotong.modules.moment.ui;

import com.mirevel.baiguotong.modules.moment.adapter.CommentListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostDetailActivity_MembersInjector implements MembersInjector<PostDetailActivity> {
  private final Provider<CommentListAdapter> commentListAdapterProvider;

  public PostDetailActivity_MembersInjector(
      Provider<CommentListAdapter> commentListAdapterProvider) {
    this.commentListAdapterProvider = commentListAdapterProvider;
  }

  public static MembersInjector<PostDetailActivity> create(
      Provider<CommentListAdapter> commentListAdapterProvider) {
    return new PostDetailActivity_MembersInjector(commentListAdapterProvider);
  }

  @Override
  public void injectMembers(PostDetailActivity instance) {
    // Repeated calls replace the field with whatever the provider returns at that moment.
    injectCommentListAdapter(instance, commentListAdapterProvider.get());
  }

  public static void injectCommentListAdapter(PostDetailActivity instance,
      CommentListAdapter commentListAdapter) {
    // A null instance here raises a NullPointerException.
    instance.commentListAdapter = commentListAdapter;
  }
}
