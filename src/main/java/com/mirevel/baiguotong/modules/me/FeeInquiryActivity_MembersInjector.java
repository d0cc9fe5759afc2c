/*
 * Dagger MembersInjector assigning a FeeInquiryAdapter from the held Provider to
 * FeeInquiryActivity's adapter field.
 */
package com.mirevel.baiguotong.modules.me;

import com.mirevel.baiguotong.modules.me.adapter.FeeInquiryAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeeInquiryActivity_MembersInjector implements MembersInjector<FeeInquiryActivity> {
  private final Provider<FeeInquiryAdapter> adapterProvider;

  public FeeInquiryActivity_MembersInjector(Provider<FeeInquiryAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<FeeInquiryActivity> create(
      Provider<FeeInquiryAdapter> adapterProvider) {
    return new FeeInquiryActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(FeeInquiryActivity instance) {
    // Each injection calls get() again; whether instances share one adapter is up to the
    // provider's binding.
    injectAdapter(instance, adapterProvider.get());
  }

  // Static so a given adapter can be set without a provider; the direct write needs adapter
  // visible within this package.
  public static void injectAdapter(FeeInquiryActivity instance, FeeInquiryAdapter adapter) {
    instance.adapter = adapter;
  }
}
