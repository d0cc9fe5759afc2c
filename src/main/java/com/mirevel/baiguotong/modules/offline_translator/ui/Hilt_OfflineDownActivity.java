/*
 * Base class that connects OfflineDownActivity to Hilt. The constructor registers a listener that
 * calls inject once a context is available; inject uses the activity component, which
 * componentManager builds on first use. After onCreate, the SavedStateHandleHolder is taken from
 * that manager when the application is a Hilt component manager, and onDestroy clears it. The
 * default view model factory is wrapped so view models come through the same component.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.mirevel.baiguotong.modules.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 * Public here (Hilt emits it package-private) because the Kotlin entry point extends it by name.
 */
public abstract class Hilt_OfflineDownActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Set only in onCreate and only when the application implements GeneratedComponentManager;
   * otherwise it stays null and onDestroy skips clearing.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * volatile, so the lock-free read in componentManager never sees a half-built manager.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Lock that serialises the first creation of the component manager.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Ensures field injection happens at most once per activity instance.
   */
  private boolean injected = false;

  /**
   * The listener is added before any lifecycle call, so injection is in place by the time the
   * subclass's onCreate code runs.
   */
  Hilt_OfflineDownActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder receives the default creation extras; a valid one is left as it is.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * CallSuper: subclasses must call this so the holder gets wired after the superclass create
   * step.
   */
  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Checked once without the lock for speed and again under the lock, so concurrent first calls
    // still create exactly one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * injected is flipped first, making any later or reentrant call a no-op. The cast throws if the
   * component does not implement OfflineDownActivity_GeneratedInjector.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((OfflineDownActivity_GeneratedInjector) this.generatedComponent()).injectOfflineDownActivity(UnsafeCasts.<OfflineDownActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the inherited one, passed as delegate, so view models are
    // built through the activity component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
