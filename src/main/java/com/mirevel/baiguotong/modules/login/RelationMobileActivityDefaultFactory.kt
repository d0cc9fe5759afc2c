/*
 * Hands out the activity's default view-model factory only when invoked, so the activity is read
 * at that moment.
 */
package com.mirevel.baiguotong.modules.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class RelationMobileActivityDefaultFactory(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
