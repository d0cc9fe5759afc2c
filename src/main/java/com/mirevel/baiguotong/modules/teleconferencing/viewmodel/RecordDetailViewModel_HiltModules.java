/*
 * Registers RecordDetailViewModel with Dagger's class-keyed map multibindings: KeyModule
 * contributes the value true under the view model's class key, and BindsModule contributes the
 * RecordDetailViewModel itself, typed as ViewModel, under the same key.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecordDetailViewModel_HiltModules {
  private RecordDetailViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RecordDetailViewModel.class)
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
    @LazyClassKey(RecordDetailViewModel.class)
    public abstract ViewModel binds(RecordDetailViewModel vm);
  }
}
