/*
 * Declares two Dagger modules keyed by the CustomerServiceViewModel class. BindsModule puts the
 * view model into a map of ViewModel bindings. KeyModule puts a flag into a second map under the
 * same lazy class key, so both maps carry one matching key.
 */
package com.mirevel.baiguotong.modules.customerservice.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CustomerServiceViewModel_HiltModules {
  private CustomerServiceViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CustomerServiceViewModel.class)
    public abstract ViewModel binds(CustomerServiceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CustomerServiceViewModel.class)
    public static boolean provide() {
      // Always true, so only the key's presence carries information.
      return true;
    }
  }
}
