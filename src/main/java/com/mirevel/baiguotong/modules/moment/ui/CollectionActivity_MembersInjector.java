/*
 * Supplies a CollectionActivity with its collectionAdapter. The Provider kept by the constructor
 * is read lazily: each injectMembers call takes one CollectionAdapter from it and passes it to the
 * static injectCollectionAdapter, which writes the field.
 */
package com.mirevel.baiguotong.modules.moment.ui;

import com.mirevel.baiguotong.modules.moment.adapter.CollectionAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionActivity_MembersInjector implements MembersInjector<CollectionActivity> {
  private final Provider<CollectionAdapter> collectionAdapterProvider;

  public CollectionActivity_MembersInjector(
      Provider<CollectionAdapter> collectionAdapterProvider) {
    this.collectionAdapterProvider = collectionAdapterProvider;
  }

  public static MembersInjector<CollectionActivity> create(
      Provider<CollectionAdapter> collectionAdapterProvider) {
    return new CollectionActivity_MembersInjector(collectionAdapterProvider);
  }

  @Override
  public void injectMembers(CollectionActivity instance) {
    // Each call reads the provider again, so injecting the same activity twice overwrites the
    // field with the newer value.
    injectCollectionAdapter(instance, collectionAdapterProvider.get());
  }

  public static void injectCollectionAdapter(CollectionActivity instance,
      CollectionAdapter collectionAdapter) {
    instance.collectionAdapter = collectionAdapter;
  }
}
