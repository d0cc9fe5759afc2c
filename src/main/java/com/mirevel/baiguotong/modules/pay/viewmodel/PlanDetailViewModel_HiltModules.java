/*
 * Registers PlanDetailViewModel in two maps keyed by its class: BindsModule maps the key to the
 * view model as a ViewModel, and KeyModule maps the same key to true.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PlanDetailViewModel_HiltModules {
  private PlanDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body; the injected PlanDetailViewModel is supplied unchanged under its ViewModel
     * supertype.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PlanDetailViewModel.class)
    public abstract ViewModel binds(PlanDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns true on every call, so the map entry serves only as a marker for the key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PlanDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
