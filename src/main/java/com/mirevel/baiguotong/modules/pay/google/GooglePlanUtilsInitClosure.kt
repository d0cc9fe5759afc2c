/*
 * Lifecycle observer tying GooglePlanUtils to its host. On every resume it calls isSupportGoogle
 * on the stored activity when Config.GOOGLE is on. On destroy it releases GooglePlanUtils.
 */
package com.mirevel.baiguotong.modules.pay.google

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.mirevel.baiguotong.utils.Config
import unnamed.isSupportGoogle

/**
 * 生命周期监听
 */
class GooglePlanUtilsInitClosure internal constructor() : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (Config.GOOGLE) {
                    // Nothing happens when mAct is null.
                    GooglePlanUtils.mAct?.isSupportGoogle()
                }
            }

            Lifecycle.Event.ON_DESTROY -> {
                GooglePlanUtils.release()
            }

            else -> {

            }
        }

    }

}
