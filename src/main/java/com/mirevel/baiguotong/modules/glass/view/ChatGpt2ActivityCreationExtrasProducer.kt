/*
 * Supplies view-model creation extras: the wrapped producer's result when there is a producer and
 * it returns non-null, otherwise the activity's default extras.
 */
package com.mirevel.baiguotong.modules.glass.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

public class ChatGpt2ActivityCreationExtrasProducer(
  private val extrasProducer: Function0<CreationExtras?>?,
  private val activity: ComponentActivity
) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
    return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
  }
}
