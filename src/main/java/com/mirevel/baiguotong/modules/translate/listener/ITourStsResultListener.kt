/*
 * Base listener for ITourStsResult whose state, result and error callbacks all do nothing, so
 * subclasses override only what they need; get supplies a fresh empty result on each call.
 */
package com.mirevel.baiguotong.modules.translate.listener

import com.mirevel.baiguotong.modules.translate.data.ResultState
import com.mirevel.baiguotong.modules.translate.data.result.ITourStsResult

open class ITourStsResultListener : ResultListener<ITourStsResult> {
    override fun get() = ITourStsResult()
    override fun onState(state: ResultState?) {
    }

    override fun onResult(data: ITourStsResult?) {
    }

    override fun onError(errorCode: String?) {
    }

}
