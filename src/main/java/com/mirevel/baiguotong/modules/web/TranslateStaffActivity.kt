/*
 * Hosts the translate staff screen on BaseVMActivity, supplying its view binding and a lazily
 * created TranslateStaffViewModel; init and the main-thread pay result handler have empty bodies.
 */
package com.mirevel.baiguotong.modules.web

import androidx.activity.viewModels
import com.mirevel.baiguotong.databinding.ActivityTranslateStaffBinding
import com.mirevel.baiguotong.modules.base.BaseVMActivity
import com.mirevel.baiguotong.modules.data.event.PayResultEvent
import com.mirevel.baiguotong.utils.Base64Utils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TranslateStaffActivity : BaseVMActivity<ActivityTranslateStaffBinding, TranslateStaffViewModel>() {
    private var checkWxResult: Boolean = false


    /**
     * The viewModels delegate creates the model on first access and keeps it across configuration
     * changes, and createViewModel hands that same instance to the base class.
     */
    val vm by viewModels<TranslateStaffViewModel>()
    override fun createViewModel(): TranslateStaffViewModel = vm


    override fun createBinding(): ActivityTranslateStaffBinding = ActivityTranslateStaffBinding.inflate(layoutInflater)

    override fun init() {
    }

    @Throws(Exception::class)
    fun base64(value: String): String {
        val bt = value.toByteArray()
        val base64 = Base64Utils.encode(bt)
        return base64
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultEvent(event: PayResultEvent) {

    }
}
