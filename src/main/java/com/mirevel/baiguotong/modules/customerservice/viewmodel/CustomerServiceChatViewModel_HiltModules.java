/*
 * Declares two Dagger modules keyed by the CustomerServiceChatViewModel class. BindsModule adds
 * the view model to a map of ViewModel bindings. KeyModule adds a flag to a second map under the
 * same lazy class key, so both maps list this view model under one key.
 */
package com.mirevel.baiguotong.modules.customerservice.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CustomerServiceChatViewModel_HiltModules {
  private CustomerServiceChatViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CustomerServiceChatViewModel.class)
    public abstract ViewModel binds(CustomerServiceChatViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CustomerServiceChatViewModel.class)
    public static boolean provide() {
      // The value is always true, so the map entry records only that the key is present.
      return true;
    }
  }
}
