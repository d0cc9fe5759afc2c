/*
 * Runs a photo translation screen by posting ServiceControl objects on the default EventBus rather
 * than calling a service directly. init selects the OCR service, loads its language data, wires
 * three buttons and then sends the current language pair. Every posted control carries the OCR
 * service id in s. LanguageTypeEvent updates for that same id change the pair, refresh the text
 * and send it again.
 */
package com.mirevel.baiguotong.modules.glass.view

import android.view.View
import androidx.activity.viewModels
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityPhotoTranslateBinding
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent
import com.mirevel.baiguotong.modules.glass.control.ServiceControl
import com.mirevel.baiguotong.modules.glass.viewmodel.PhotoTranslateViewModel
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.LanguageCategory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PhotoTranslateActivity: BaseGlassActivity<ActivityPhotoTranslateBinding, PhotoTranslateViewModel>() {
    private val vm : PhotoTranslateViewModel by viewModels()
    override fun createViewModel(): PhotoTranslateViewModel = vm

    override fun createBinding(): ActivityPhotoTranslateBinding {
        hasLayoutLanguage = true
        return ActivityPhotoTranslateBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.拍照翻译)
        // mLxService has to be assigned first, because getShareData receives it and every control
        // posted later reads its id.
        mLxService = LxService.OCR
        getShareData(mLxService, LanguageCategory.OCR)
        // The screen opens with only btnTake visible, and showTakePhoto(false) reverses all three
        // buttons.
        showTakePhoto(true)
        binding.btnStart.setOnClickListener {
            val control = ServiceControl().apply {
                i = "2"
                s = mLxService.id().toString()
                a = "0"
            }
            EventBus.getDefault().post(control)
        }
        binding.btnTake.setOnClickListener {
            val control = ServiceControl().apply {
                i = "2"
                s = mLxService.id().toString()
                a = "1"
            }
            EventBus.getDefault().post(control)
            // After a take, btnBack and btnStart replace btnTake, and pressing back brings back
            // the take-only state.
            showTakePhoto(false)
        }
        binding.btnBack.setOnClickListener {
            val control = ServiceControl().apply {
                i = "2"
                s = mLxService.id().toString()
                a = "2"
            }
            EventBus.getDefault().post(control)
            showTakePhoto(true)
        }

        sendChangeMsg()
    }

    private fun showTakePhoto(isShow:Boolean){
        binding.btnTake.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.btnBack.visibility = if (isShow) View.GONE else View.VISIBLE
        binding.btnStart.visibility = if (isShow) View.GONE else View.VISIBLE
    }
    override fun exchangeLanguage():Boolean{
        // The new pair is posted only when the base swap returns true, and this override returns
        // false either way.
        if(super.exchangeLanguage()){
            sendChangeMsg()
        }
        return false
    }
    private fun sendChangeMsg(){
        val control1 = ServiceControl().apply {
            b = toLanData.code
            a = fromLanData.code
            i = "1"
            s = mLxService.id().toString()
        }
        EventBus.getDefault().post(control1)
    }
    @Subscribe
    fun onLanguageEvent(event: LanguageTypeEvent){
        // Events for another service id, or with null data, are ignored. A FROM event can also
        // carry toData and replace both sides at once. Any other type with a matching id still
        // refreshes the text and resends the pair.
        if(event.choice == mLxService.id() && event.data != null) {
            if(event.type=="FROM"){
                fromLanData = event.data
                if(event.toData!=null){
                    toLanData = event.toData
                }
            }else if(event.type=="TO"){
                toLanData = event.data
            }
            setLanguageText()
            sendChangeMsg()
        }
    }
}
