/*
 * Serves the KeyModule map value as a Boolean through one shared, stateless factory object.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel;

import dagger.internal.Factory;

public final class PayPlanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PayPlanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised the first time it is used, so the single instance is created
    // on the first create() call and returned every time after that.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PayPlanViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PayPlanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PayPlanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
