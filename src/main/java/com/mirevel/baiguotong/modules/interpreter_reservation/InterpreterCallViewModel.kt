/*
 * Keeps the call's translation session. toggleTranslate reads haseStart and either starts
 * translation or releases stsTranslate. haseStart begins at 0.
 */
package com.mirevel.baiguotong.modules.interpreter_reservation

import androidx.lifecycle.MutableLiveData
import com.mirevel.baiguotong.modules.moment.viewmodel.BaseViewModel
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate

class InterpreterCallViewModel : BaseViewModel() {

    private var stsTranslate: ITranslate? = null
    /**
     * 0 means not started; any other value sends toggleTranslate to stopTranslate.
     */
    private val haseStart = MutableLiveData(0)


    /**
     * 切换翻译服务
     */
    fun toggleTranslate() {
        if (haseStart.value == 0) {
            startTranslate()
        } else {
            stopTranslate()
        }
    }

    private fun stopTranslate() {
        stsTranslate?.release()
        // Clearing the reference makes a second stop do nothing.
        stsTranslate = null
    }


    private fun startTranslate() {
    }
}
