package com.mirevel.baiguotong.modules.offline.ui

import android.os.Bundle
import androidx.activity.viewModels
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.compose.base.BaseComposeVM
import com.mirevel.baiguotong.modules.offline.viewmodel.CollectViewModel

class CollectActivity : BaseOfflineActivity() {
    /**
     * Hands the lazily created CollectViewModel to the base class; super.onCreate reads it through
     * getBaseVM.
     */
    override fun initVM(): BaseComposeVM {
        return vm
    }

    val vm by viewModels<CollectViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run first so the base activity sets deviceId and the observer before
        // content is set.
        super.onCreate(savedInstanceState)
        setOfflineComposeContent(
            getString(R.string.collect), content = {
                CollectScreen(vm)
            }
        )
    }
}
