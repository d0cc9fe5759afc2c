/*
 * Supplies view-model creation extras, taking them from the given producer when one is present and
 * otherwise from the activity's defaults.
 */
package com.mirevel.baiguotong.modules.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class RelationMobileActivityCreationExtras(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
