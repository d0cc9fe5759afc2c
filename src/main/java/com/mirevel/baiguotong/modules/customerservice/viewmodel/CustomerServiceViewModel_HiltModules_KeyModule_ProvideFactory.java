/*
 * Hands KeyModule's flag to Dagger as a Boolean factory. create() returns a single shared
 * instance, and get() delegates through provide() to KeyModule.provide().
 */
package com.mirevel.baiguotong.modules.customerservice.viewmodel;

import dagger.internal.Factory;

public final class CustomerServiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CustomerServiceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CustomerServiceViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is built lazily on the first create(), through Java class initialisation.
   */
  private static final class InstanceHolder {
    private static final CustomerServiceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomerServiceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
