/*
 * Fills ARHistoryActivity's adapter field from a provider of ARHistoryAdapter. create wraps the
 * provider, and injectMembers asks it for one adapter per call and passes that adapter to the
 * static injectAdapter, which writes the field.
 */
package com.mirevel.baiguotong.modules.me.ar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ARHistoryActivity_MembersInjector implements MembersInjector<ARHistoryActivity> {
  private final Provider<ARHistoryAdapter> adapterProvider;

  public ARHistoryActivity_MembersInjector(Provider<ARHistoryAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ARHistoryActivity> create(
      Provider<ARHistoryAdapter> adapterProvider) {
    return new ARHistoryActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(ARHistoryActivity instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.mirevel.baiguotong.modules.me.ar.ARHistoryActivity.adapter")
  public static void injectAdapter(ARHistoryActivity instance, ARHistoryAdapter adapter) {
    // Assigns the field directly with no reflection, so the activity's adapter field must stay
    // visible within this package.
    instance.adapter = adapter;
  }
}
