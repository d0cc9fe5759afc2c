/*
 * Supplies KeyModule's flag to Dagger as a Boolean factory. create() returns one shared instance,
 * and get() passes through provide() to KeyModule.provide().
 */
package com.mirevel.baiguotong.modules.customerservice.viewmodel;

import dagger.internal.Factory;

public final class CustomerServiceChatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CustomerServiceChatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CustomerServiceChatViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class builds the shared instance only when create() first touches it, using Java's
   * lazy class initialisation.
   */
  private static final class InstanceHolder {
    private static final CustomerServiceChatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomerServiceChatViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
