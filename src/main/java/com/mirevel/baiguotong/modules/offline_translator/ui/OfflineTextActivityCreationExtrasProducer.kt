/*
 * Supplies creation extras for a view model lookup: the given producer's result if it exists and
 * returns non-null, otherwise the activity's default extras.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class OfflineTextActivityCreationExtrasProducer(
  private val extrasProducer: Function0<CreationExtras?>?,
  private val thisViewModels: ComponentActivity,
) : Function0<CreationExtras> {
  override operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?:
      thisViewModels.defaultViewModelCreationExtras
}
