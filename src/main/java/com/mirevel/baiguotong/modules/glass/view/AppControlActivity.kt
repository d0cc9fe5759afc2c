/*
 * Shows a screen of four buttons; each one sends an ActivityRouter carrying its own fixed code
 * through bleService and opens the matching activity only when the reply callback reports true.
 * The view model comes from the viewModels() delegate and reaches the base class through
 * createViewModel. The binding is inflated in createBinding.
 */
package com.mirevel.baiguotong.modules.glass.view

import android.content.Intent
import androidx.activity.viewModels
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityAppControlBinding
import com.mirevel.baiguotong.modules.glass.control.ActivityRouter
import com.mirevel.baiguotong.modules.glass.model.DeviceInfo
import com.mirevel.baiguotong.modules.glass.viewmodel.AppControlViewModel
import org.greenrobot.eventbus.Subscribe

class AppControlActivity : BaseGlassActivity<ActivityAppControlBinding, AppControlViewModel>() {
    /**
     * Lazily resolved through the activity's ViewModelStore, so the instance survives
     * configuration changes.
     */
    val vm: AppControlViewModel by viewModels()

    override fun createViewModel(): AppControlViewModel {
        return vm
    }

    override fun createBinding(): ActivityAppControlBinding {
        return ActivityAppControlBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.应用控制)
        binding.tvSts.setOnClickListener {
            // With a null bleService the safe call skips both the request and the callback, so the
            // tap does nothing; a false result likewise keeps the user on this screen.
            bleService?.onActivityRouter(ActivityRouter("2")) {
                if (it) startActivity(Intent(this, AudioTranslateActivity::class.java))
            }
        }
        binding.tvAsr.setOnClickListener {
            bleService?.onActivityRouter(ActivityRouter("3")) {
                if (it) startActivity(Intent(this, AudioRecognitionActivity::class.java))
            }
        }
        binding.tvChatgpt.setOnClickListener {
            bleService?.onActivityRouter(ActivityRouter("4")) {
                if (it) startActivity(Intent(this, ChatGpt2Activity::class.java))
            }
        }
        binding.tvFreeTranslate.setOnClickListener {
            bleService?.onActivityRouter(ActivityRouter("5")) {
                if (it) startActivity(Intent(this, FreeTranslateActivity::class.java))
            }
        }
    }


    @Subscribe
    fun onDeviceInfo(device: DeviceInfo) {

    }

}
