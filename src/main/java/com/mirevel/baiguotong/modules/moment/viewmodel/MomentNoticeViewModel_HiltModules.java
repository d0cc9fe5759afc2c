/*
 * Registers MomentNoticeViewModel with Dagger's map multibindings under its class key. BindsModule
 * maps the key to the view model instance, and KeyModule maps the same key to true.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MomentNoticeViewModel_HiltModules {
  private MomentNoticeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * LazyClassKey keys the entry by class name, so the ViewModel class need not be loaded when
     * the map is built.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MomentNoticeViewModel.class)
    public abstract ViewModel binds(MomentNoticeViewModel seed);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MomentNoticeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
