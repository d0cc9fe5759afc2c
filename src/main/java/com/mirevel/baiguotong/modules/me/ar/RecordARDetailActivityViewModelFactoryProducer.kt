/*
 * Returns the activity's default ViewModel factory, read from the activity each time it is
 * invoked.
 */
package com.mirevel.baiguotong.modules.me.ar

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class RecordARDetailActivityViewModelFactoryProducer(
  internal val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
  public override operator fun invoke(): ViewModelProvider.Factory =
      activity.defaultViewModelProviderFactory
}
