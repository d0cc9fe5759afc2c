/*
 * Contributes PostDetailViewModel to Dagger's multibound maps keyed by its class. BindsModule
 * supplies the instance typed as ViewModel, and KeyModule supplies true under the identical key.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PostDetailViewModel_HiltModules {
  private PostDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The entry is keyed by class name through LazyClassKey, which avoids loading
     * PostDetailViewModel just to build the map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PostDetailViewModel.class)
    public abstract ViewModel binds(PostDetailViewModel seed);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PostDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
