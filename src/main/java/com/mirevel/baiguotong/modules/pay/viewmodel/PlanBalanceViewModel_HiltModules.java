/*
 * Enters PlanBalanceViewModel into two maps keyed by its class: BindsModule contributes the view
 * model as a ViewModel, and KeyModule contributes true under the same key.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PlanBalanceViewModel_HiltModules {
  private PlanBalanceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body; the binding only exposes the injected PlanBalanceViewModel as the ViewModel
     * value for its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PlanBalanceViewModel.class)
    public abstract ViewModel binds(PlanBalanceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always yields true, so this map entry only shows that the class key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PlanBalanceViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
