/*
 * Registers BlackListViewModel under its class as a lazy key in two Dagger map multibindings.
 * BindsModule binds the instance into a map of ViewModel, and KeyModule puts true into a Boolean
 * map under the same key.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BlackListViewModel_HiltModules {
  private BlackListViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BlackListViewModel.class)
    public abstract ViewModel binds(BlackListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BlackListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
