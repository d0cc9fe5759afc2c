/*
 * Registers VisitorViewModel with Dagger under its class as a lazy map key. One module binds the
 * key to the view model instance, and the other binds it to true.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VisitorViewModel_HiltModules {
  private VisitorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This abstract binding has no body; Dagger fills it with the VisitorViewModel it constructs,
     * exposed as ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(VisitorViewModel.class)
    public abstract ViewModel binds(VisitorViewModel seed);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VisitorViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
