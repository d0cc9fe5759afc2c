package com.mirevel.baiguotong.modules.teleconferencing

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the given creation extras, falling back to the activity's defaults.
 */
class ManageCloudRecordActivityCreationExtrasProducer(
  private val extrasProducer: Function0<CreationExtras?>?,
  private val activity: ComponentActivity,
) : Function0<CreationExtras> {
  /**
   * A null producer, or one that returns null, falls back to the activity's default extras.
   */
  override fun invoke(): CreationExtras =
    extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
