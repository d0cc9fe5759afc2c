/*
 * An activity that lazily gets an activity-scoped OfflineTextViewModel through viewModels and
 * returns it from initVM for the base compose activity.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.activity.viewModels

import com.mirevel.baiguotong.compose.base.BaseComposeActivity
import com.mirevel.baiguotong.compose.base.BaseComposeVM
import com.mirevel.baiguotong.modules.offline.viewmodel.OfflineTextViewModel

class OfflineTextActivity : BaseComposeActivity() {

    private val vm: OfflineTextViewModel by viewModels()

    override fun initVM(): BaseComposeVM {
        return vm
    }

}
