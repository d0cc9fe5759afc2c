/*
 * Puts PayViewModel into two maps keyed by its class: BindsModule maps the key to the view model
 * typed as ViewModel, and KeyModule maps the same key to true.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PayViewModel_HiltModules {
  private PayViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body; the injected PayViewModel is exposed under its ViewModel supertype for its
     * class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PayViewModel.class)
    public abstract ViewModel binds(PayViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns true on every call; the map entry only records that the key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PayViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
