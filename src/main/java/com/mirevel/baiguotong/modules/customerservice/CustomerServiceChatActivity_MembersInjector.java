/*
 * Fills a CustomerServiceChatActivity's customerMsgAdapter field. injectMembers asks the held
 * provider for an adapter and passes it to the static setter, which writes the field directly.
 */
package com.mirevel.baiguotong.modules.customerservice;

import com.mirevel.baiguotong.modules.customerservice.adapter.CustomerMsgAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CustomerServiceChatActivity_MembersInjector implements MembersInjector<CustomerServiceChatActivity> {
  private final Provider<CustomerMsgAdapter> customerMsgAdapterProvider;

  public CustomerServiceChatActivity_MembersInjector(
      Provider<CustomerMsgAdapter> customerMsgAdapterProvider) {
    this.customerMsgAdapterProvider = customerMsgAdapterProvider;
  }

  public static MembersInjector<CustomerServiceChatActivity> create(
      Provider<CustomerMsgAdapter> customerMsgAdapterProvider) {
    return new CustomerServiceChatActivity_MembersInjector(customerMsgAdapterProvider);
  }

  @Override
  public void injectMembers(CustomerServiceChatActivity instance) {
    // Each call asks the provider again, so whether the activity gets a new adapter or a shared
    // one depends on that provider.
    injectCustomerMsgAdapter(instance, customerMsgAdapterProvider.get());
  }

  // Assigns the field directly, so that field must be reachable from this package.
  public static void injectCustomerMsgAdapter(CustomerServiceChatActivity instance,
      CustomerMsgAdapter customerMsgAdapter) {
    instance.customerMsgAdapter = customerMsgAdapter;
  }
}
