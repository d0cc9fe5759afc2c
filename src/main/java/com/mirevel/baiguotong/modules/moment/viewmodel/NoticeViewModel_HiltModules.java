/*
 * Declares two Dagger modules that key NoticeViewModel by class into multibound maps. BindsModule
 * supplies the instance as a ViewModel, and KeyModule supplies true.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NoticeViewModel_HiltModules {
  private NoticeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NoticeViewModel.class)
    public abstract ViewModel binds(NoticeViewModel seed);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This boolean entry uses the same key as the binding above, so both maps hold a
     * NoticeViewModel entry.
     */
    @Provides
    @IntoMap
    @LazyClassKey(NoticeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
