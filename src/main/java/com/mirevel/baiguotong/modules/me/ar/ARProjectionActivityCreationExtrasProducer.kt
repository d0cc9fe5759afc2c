/*
 * Supplies CreationExtras for building a view model: the given producer's result when a producer
 * is set, otherwise the activity's default creation extras.
 */
package com.mirevel.baiguotong.modules.me.ar

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

public class ARProjectionActivityCreationExtrasProducer(
  internal val extrasProducer: (() -> CreationExtras)?,
  internal val activity: ComponentActivity,
  ) : Function0<CreationExtras> {
  public override operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?:
      activity.defaultViewModelCreationExtras
}
