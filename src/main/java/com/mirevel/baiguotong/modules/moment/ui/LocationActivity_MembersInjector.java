/*
 * Gives a LocationActivity its placeAdapter. A Provider of PlaceAdapter is stored at construction.
 * Each injectMembers call takes one PlaceAdapter from it and passes it to injectPlaceAdapter,
 * which writes the field directly.
 */
package com.mirevel.baiguotong.modules.moment.ui;

import com.mirevel.baiguotong.modules.moment.adapter.PlaceAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationActivity_MembersInjector implements MembersInjector<LocationActivity> {
  private final Provider<PlaceAdapter> placeAdapterProvider;

  public LocationActivity_MembersInjector(Provider<PlaceAdapter> placeAdapterProvider) {
    this.placeAdapterProvider = placeAdapterProvider;
  }

  public static MembersInjector<LocationActivity> create(
      Provider<PlaceAdapter> placeAdapterProvider) {
    return new LocationActivity_MembersInjector(placeAdapterProvider);
  }

  @Override
  public void injectMembers(LocationActivity instance) {
    // The provider result is not checked for null; whatever get returns is assigned unchanged.
    injectPlaceAdapter(instance, placeAdapterProvider.get());
  }

  public static void injectPlaceAdapter(LocationActivity instance, PlaceAdapter placeAdapter) {
    instance.placeAdapter = placeAdapter;
  }
}
