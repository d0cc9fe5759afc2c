/*
 * Holds two Dagger modules keyed by the FileTranslateViewModel class. BindsModule adds the view
 * model to a map of ViewModel bindings under that key. KeyModule puts true under the same key in a
 * map of booleans, which marks the class as bound.
 */
package com.mirevel.baiguotong.modules.file.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FileTranslateViewModel_HiltModules {
  private FileTranslateViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FileTranslateViewModel.class)
    public abstract ViewModel binds(FileTranslateViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FileTranslateViewModel.class)
    public static boolean provide() {
      // The value is always true, so only the key's presence is meaningful.
      return true;
    }
  }
}
