/*
 * Hilt modules that register InterpreterHistoryViewModel under its class key. BindsModule adds the
 * view model to a map of ViewModel bindings. KeyModule adds true to a map of booleans under the
 * same key, marking the class as present.
 */
package com.mirevel.baiguotong.modules.interpreter.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InterpreterHistoryViewModel_HiltModules {
  private InterpreterHistoryViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InterpreterHistoryViewModel.class)
    public abstract ViewModel binds(InterpreterHistoryViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InterpreterHistoryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
