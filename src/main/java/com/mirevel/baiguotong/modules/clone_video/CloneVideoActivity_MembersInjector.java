/*
 * Sets the currentAdapter field of a CloneVideoActivity from a Provider of CloneVideoAdapter.
 * injectMembers asks the provider for an adapter on each call and passes it to the static setter,
 * which can also be called on its own.
 */
package com.mirevel.baiguotong.modules.clone_video;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CloneVideoActivity_MembersInjector implements MembersInjector<CloneVideoActivity> {
  private final Provider<CloneVideoAdapter> currentAdapterProvider;

  public CloneVideoActivity_MembersInjector(Provider<CloneVideoAdapter> currentAdapterProvider) {
    this.currentAdapterProvider = currentAdapterProvider;
  }

  public static MembersInjector<CloneVideoActivity> create(
      Provider<CloneVideoAdapter> currentAdapterProvider) {
    return new CloneVideoActivity_MembersInjector(currentAdapterProvider);
  }

  @Override
  public void injectMembers(CloneVideoActivity instance) {
    injectCurrentAdapter(instance, currentAdapterProvider.get());
  }

  public static void injectCurrentAdapter(CloneVideoActivity instance,
      CloneVideoAdapter currentAdapter) {
    // This is a direct field write, so currentAdapter must be visible from this package, not
    // private.
    instance.currentAdapter = currentAdapter;
  }
}
