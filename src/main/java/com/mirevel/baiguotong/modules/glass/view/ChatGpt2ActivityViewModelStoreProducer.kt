/*
 * Returns the activity's ViewModelStore when invoked, so view models are scoped to that activity.
 */
package com.mirevel.baiguotong.modules.glass.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class ChatGpt2ActivityViewModelStoreProducer(
  private val activity: ComponentActivity
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = activity.viewModelStore
}
