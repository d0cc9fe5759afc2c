/*
 * Bottom popup for adjusting a text size between 16 and 50: direction 0 edits the original-text
 * size, and any other value edits the translation size. Each tap saves the new value under the
 * matching key and posts a LiveSettingUpdateEvent with code 6 so listeners can refresh.
 */
package com.mirevel.baiguotong.dialogs

import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.BottomPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.events.LiveSettingUpdateEvent
import org.greenrobot.eventbus.EventBus

class FontSizeNumber(context: Context, var direction: Int = 0) : BottomPopupView(context) {

    private lateinit var tvMinus: TextView
    private lateinit var tvPlus: TextView
    private lateinit var tvSizeNumber: TextView

    override fun getMaxHeight(): Int {
        // Caps the popup at 55% of screen height, e.g. a 1000 px screen gives 550.
        return (ScreenUtils.getScreenHeight() * 0.55F).toInt()
    }

    override fun init() {
        super.init()
        tvMinus = findViewById(R.id.tvMinus)
        tvSizeNumber = findViewById(R.id.tvSizeNumber)
        tvPlus = findViewById(R.id.tvPlus)
        // Local to init and captured by both click lambdas, so they share one running value; it
        // defaults to 16 when nothing is stored.
        var sizeNumber = if (direction == 0) {
            KVManage.getInt(MMKVConstant.original_text_size, 16)
        } else {
            KVManage.getInt(MMKVConstant.translation_text_size, 16)
        }
        tvSizeNumber.text = sizeNumber.toString()


        tvPlus.setOnClickListener {
            sizeNumber++
            if (sizeNumber <= 16) {
                sizeNumber = 16
            } else if (sizeNumber >= 50) {
                sizeNumber = 50
            }
            KVManage.save(
                if (direction == 0) MMKVConstant.original_text_size
                else MMKVConstant.translation_text_size, sizeNumber
            )
            tvSizeNumber.text = sizeNumber.toString()
            EventBus.getDefault().post(LiveSettingUpdateEvent(6))
        }

        tvMinus.setOnClickListener {
            sizeNumber--
            if (sizeNumber <= 16) {
                sizeNumber = 16
            } else if (sizeNumber >= 50) {
                sizeNumber = 50
            }
            KVManage.save(
                if (direction == 0) MMKVConstant.original_text_size
                else MMKVConstant.translation_text_size, sizeNumber)
            tvSizeNumber.text = sizeNumber.toString()
            EventBus.getDefault().post(LiveSettingUpdateEvent(6))
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.xpopu_fonet_size_number
    }
}
