/*
 * Shows a four-column grid of preset colors and saves the tapped one as either the original or the
 * translation text color, as chosen by the "direction" extra. Each tap writes the item's string
 * form to key-value storage, posts LiveSettingUpdateEvent(7) and rebinds the grid. The adapter is
 * built with the same direction value.
 */
package com.mirevel.baiguotong.modules.capture.ui

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.databinding.ActivityColorSettingBinding
import com.mirevel.baiguotong.events.LiveSettingUpdateEvent
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.capture.adapters.ColorSettingAdapter
import org.greenrobot.eventbus.EventBus

class ColorSettingActivity : BaseBindingActivity<ActivityColorSettingBinding>() {
    companion object {
        /**
         * The default direction of 0 opens the original-text color screen.
         */
        fun bindIntent(context: Context, direction: Int = 0): Intent {
            return Intent(context, ColorSettingActivity::class.java).putExtra("direction", direction)
        }
    }

    // 0 selects the original text color, anything else the translation color
    var direction = 0
    private var adapter: ColorSettingAdapter? = null
    override fun createBinding(): ActivityColorSettingBinding {
        hasLayoutTop = true
        return ActivityColorSettingBinding.inflate(layoutInflater)
    }

    override fun init() {
        // A missing extra falls back to 0, which means the original-text color.
        direction = intent.getIntExtra("direction", 0)
        setTvTitle(if (direction == 0) R.string.原文字体颜色 else R.string.译文字体颜色)
        adapter = ColorSettingAdapter(direction)
        val layoutManager = GridLayoutManager(this, 4)
         binding.rcv.layoutManager = layoutManager
         binding.rcv.adapter = adapter
        adapter?.setList(MMKVConstant.colors)
        adapter?.setOnItemClickListener { _, _, position ->
            val item = adapter?.getItem(position)
            // The storage key follows direction, so the two screens never overwrite each other's
            // saved color. A null item would be saved as the text "null" because toString() is
            // called on a nullable value.
            KVManage.save(
                if (direction == 0) MMKVConstant.original_text_color else MMKVConstant.translation_text_color,
                item.toString()
            )
            EventBus.getDefault().post(LiveSettingUpdateEvent(7))
            // This rebinds every cell, not just the tapped position.
            adapter?.notifyDataSetChanged()
        }
    }
}
