package com.mirevel.baiguotong.modules.chat;

import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 * Its superclass is itself an entry point, so only the injection of this class is added here.
 */
public abstract class Hilt_HomChatActivity extends HomeChatActivity {
  private boolean injected = false;

  Hilt_HomChatActivity() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((HomChatActivity_GeneratedInjector) this.generatedComponent()).injectHomChatActivity(UnsafeCasts.<HomChatActivity>unsafeCast(this));
    }
  }
}
