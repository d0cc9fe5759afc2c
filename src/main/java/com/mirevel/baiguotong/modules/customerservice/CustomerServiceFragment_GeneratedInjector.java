/*
 * Declares the one hook through which a CustomerServiceFragment receives injected dependencies.
 */
package com.mirevel.baiguotong.modules.customerservice;

public interface CustomerServiceFragment_GeneratedInjector {
  void injectCustomerServiceFragment(CustomerServiceFragment customerServiceFragment);
}
