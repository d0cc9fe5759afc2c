/*
 * Enters MomentViewModel into two Dagger multibound maps under the same lazy class key. One map
 * goes from the key to the view model, typed as ViewModel; the other goes from the key to the flag
 * true.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MomentViewModel_HiltModules {
  private MomentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The binding needs no body; Dagger supplies it with the MomentViewModel it can already build,
     * upcast to ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MomentViewModel.class)
    public abstract ViewModel binds(MomentViewModel seed);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MomentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
