/*
 * Gives the activity's default ViewModelProvider.Factory on demand, read each time invoke runs.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ManageCloudRecordActivityViewModelFactoryProducer(
  private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    return activity.defaultViewModelProviderFactory
  }
}
