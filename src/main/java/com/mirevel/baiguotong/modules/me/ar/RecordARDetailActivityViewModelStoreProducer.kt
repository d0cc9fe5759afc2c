/*
 * Returns the activity's ViewModelStore when invoked, so view models kept there are scoped to that
 * activity.
 */
package com.mirevel.baiguotong.modules.me.ar

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class RecordARDetailActivityViewModelStoreProducer(
  internal val activity: ComponentActivity) : Function0<ViewModelStore> {
  public override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
