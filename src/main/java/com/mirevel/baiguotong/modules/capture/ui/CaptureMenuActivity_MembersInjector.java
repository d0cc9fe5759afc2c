package com.mirevel.baiguotong.modules.capture.ui;

import com.mirevel.baiguotong.modules.simultaneous.adapter.HistoryItemAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CaptureMenuActivity_MembersInjector implements MembersInjector<CaptureMenuActivity> {
  private final Provider<HistoryItemAdapter> adapterProvider;

  public CaptureMenuActivity_MembersInjector(Provider<HistoryItemAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CaptureMenuActivity> create(
      Provider<HistoryItemAdapter> adapterProvider) {
    return new CaptureMenuActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(CaptureMenuActivity instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.mirevel.baiguotong.modules.capture.ui.CaptureMenuActivity.adapter")
  public static void injectAdapter(CaptureMenuActivity instance, HistoryItemAdapter adapter) {
    instance.adapter = adapter;
  }
}
