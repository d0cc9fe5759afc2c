/*
 * Gives the activity's ViewModelStore on demand, read each time invoke runs.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's ViewModelStore.
 */
class ManageRecordActivityViewModelStoreProducer(
  private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    return activity.viewModelStore
  }
}
