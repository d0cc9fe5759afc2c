/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, for creating
 * view models.
 */
package com.mirevel.baiguotong.modules.glass.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class ChatGpt2ActivityViewModelFactoryProducer(
  private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
