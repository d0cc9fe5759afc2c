/*
 * Holds two Dagger modules that share the FileFormatViewModel class key. BindsModule adds the view
 * model to a map of ViewModel bindings under that key. KeyModule puts true under the same key in a
 * map of booleans, which marks the class as having a binding.
 */
package com.mirevel.baiguotong.modules.file.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FileFormatViewModel_HiltModules {
  private FileFormatViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FileFormatViewModel.class)
    public abstract ViewModel binds(FileFormatViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FileFormatViewModel.class)
    public static boolean provide() {
      // The value is always true, so only the presence of the key carries meaning.
      return true;
    }
  }
}
