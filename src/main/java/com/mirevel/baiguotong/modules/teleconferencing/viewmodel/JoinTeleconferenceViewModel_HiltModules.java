/*
 * Holds two Dagger modules that register JoinTeleconferenceViewModel in class-keyed map
 * multibindings: KeyModule adds the value true under the view model's class key, and BindsModule
 * maps the same key to the view model bound as a ViewModel.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class JoinTeleconferenceViewModel_HiltModules {
  private JoinTeleconferenceViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(JoinTeleconferenceViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(JoinTeleconferenceViewModel.class)
    public abstract ViewModel binds(JoinTeleconferenceViewModel vm);
  }
}
