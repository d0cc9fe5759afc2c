/*
 * Holds two Dagger modules keyed by the FileTranslateHistoryViewModel class. BindsModule adds the
 * view model to a map of ViewModel bindings under that class key. KeyModule puts true under the
 * same key in a map of booleans, which records that this class has a binding.
 */
package com.mirevel.baiguotong.modules.file.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FileTranslateHistoryViewModel_HiltModules {
  private FileTranslateHistoryViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FileTranslateHistoryViewModel.class)
    public abstract ViewModel binds(FileTranslateHistoryViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FileTranslateHistoryViewModel.class)
    public static boolean provide() {
      // The value is always true, so only the key's presence in the map matters.
      return true;
    }
  }
}
