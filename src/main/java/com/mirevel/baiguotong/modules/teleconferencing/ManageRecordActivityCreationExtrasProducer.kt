package com.mirevel.baiguotong.modules.teleconferencing

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the given creation extras, falling back to the activity's defaults.
 */
class ManageRecordActivityCreationExtrasProducer(
  private val extrasProducer: Function0<CreationExtras?>?,
  private val activity: ComponentActivity,
) : Function0<CreationExtras> {
  /**
   * Explicit extras win; a null result uses the activity's defaults.
   */
  override fun invoke(): CreationExtras =
    extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
