/*
 * Declares the one hook through which a CustomerServiceChatActivity receives injected
 * dependencies.
 */
package com.mirevel.baiguotong.modules.customerservice;

public interface CustomerServiceChatActivity_GeneratedInjector {
  void injectCustomerServiceChatActivity(CustomerServiceChatActivity customerServiceChatActivity);
}
