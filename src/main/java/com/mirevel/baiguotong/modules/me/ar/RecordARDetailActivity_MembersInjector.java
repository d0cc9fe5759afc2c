/*
 * Fills RecordARDetailActivity's adapter field from a provider of RecordARDetailAdapter. create
 * wraps the provider, and injectMembers fetches one adapter per call and hands it to the static
 * injectAdapter, which performs the assignment.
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
public final class RecordARDetailActivity_MembersInjector implements MembersInjector<RecordARDetailActivity> {
  private final Provider<RecordARDetailAdapter> adapterProvider;

  public RecordARDetailActivity_MembersInjector(Provider<RecordARDetailAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<RecordARDetailActivity> create(
      Provider<RecordARDetailAdapter> adapterProvider) {
    return new RecordARDetailActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(RecordARDetailActivity instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.mirevel.baiguotong.modules.me.ar.RecordARDetailActivity.adapter")
  public static void injectAdapter(RecordARDetailActivity instance,
      RecordARDetailAdapter adapter) {
    // Writes the field directly with no reflection, so the activity's adapter field must remain
    // accessible from this package.
    instance.adapter = adapter;
  }
}
