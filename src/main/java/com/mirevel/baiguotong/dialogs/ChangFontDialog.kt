/*
 * Bottom sheet for editing transcript text settings. initView reads isAsr from the arguments set
 * by newInstance, hides the translation rows if needed, and fills the views from KVManage through
 * showSettings. It then wires the controls: a size row opens a FontSizeNumber popup and a colour
 * row starts ColorSettingActivity, each with 0 for the original and 1 for the translation. The
 * sheet listens for LiveSettingUpdateEvent only between onStart and onStop and refreshes its views
 * on each event and in onResume.
 */
package com.mirevel.baiguotong.dialogs

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lxj.xpopup.XPopup
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.databinding.ItemChangFontBinding
import com.mirevel.baiguotong.events.LiveSettingUpdateEvent
import com.mirevel.baiguotong.modules.capture.ui.ColorSettingActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 字体设置: text size and colour of the original and the translation, and whether the original is
 * shown. Changes are stored through KVManage and announced with LiveSettingUpdateEvent (5 show
 * original, 6 size, 7 colour) so open transcripts redraw. For speech recognition only (isAsr)
 * there is no translation, so its rows and the show-original switch are hidden.
 */
class ChangFontDialog : BaseSheetDialogFragment<ItemChangFontBinding>() {

    /**
     * Use newInstance rather than the constructor, since isAsr reaches initView only through the
     * arguments Bundle.
     */
    companion object {
        fun newInstance(isAsr: Boolean): ChangFontDialog {
            val fragment = ChangFontDialog()
            fragment.arguments = Bundle().apply { putBoolean("isAsr", isAsr) }
            return fragment
        }
    }

    /**
     * Stays false until initView reads the argument; a missing argument also gives false, so every
     * row is shown.
     */
    private var isAsr = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ItemChangFontBinding =
        ItemChangFontBinding.inflate(inflater, container, false)

    override fun backColor(): Int = R.drawable.bg_color_radius_top_10dp

    override fun peekHeight(): Int = 0

    override fun initView() {
        isAsr = arguments?.getBoolean("isAsr") ?: false
        val binding = binding ?: return
        if (isAsr) {
            listOf(
                binding.layerTranslation, binding.tvTranslationSize, binding.tvTranslationSizeNumber,
                binding.lineTranslationSizeNumber, binding.tvTranslationColor, binding.ivTranslationColor,
                binding.lineTranslationColor, binding.tvShowOriginal, binding.switchShowOriginal,
                binding.lineShowOriginal
            ).forEach { it.visibility = View.GONE }
        }
        // Filled before the switch listener is set, so showing the stored state posts nothing.
        showSettings()
        // The value is saved before the event is posted, so subscribers that read KVManage on code
        // 5, this sheet included, see the new state.
        binding.switchShowOriginal.setOnCheckedChangeListener { _, isChecked ->
            KVManage.saveBaseBoolean(MMKVConstant.show_original, isChecked)
            EventBus.getDefault().post(LiveSettingUpdateEvent(MMKVConstant.constant_5))
        }
        // Both the label and the number open the size popup; 0 selects the original text and 1 the
        // translation, the same as for the colour rows.
        binding.tvOriginalSize.setOnClickListener { showSizePopup(0) }
        binding.tvOriginalSizeNumber.setOnClickListener { showSizePopup(0) }
        binding.tvTranslationSize.setOnClickListener { showSizePopup(1) }
        binding.tvTranslationSizeNumber.setOnClickListener { showSizePopup(1) }
        binding.tvOriginalColor.setOnClickListener { showColorSetting(0) }
        binding.ivOriginalColor.setOnClickListener { showColorSetting(0) }
        binding.tvTranslationColor.setOnClickListener { showColorSetting(1) }
        binding.ivTranslationColor.setOnClickListener { showColorSetting(1) }
    }

    private fun showSizePopup(direction: Int) {
        XPopup.Builder(requireContext()).asCustom(FontSizeNumber(requireContext(), direction)).show()
    }

    private fun showColorSetting(direction: Int) {
        startActivity(ColorSettingActivity.bindIntent(requireContext(), direction))
    }

    private fun showSettings() {
        val binding = binding ?: return
        binding.tvOriginalSizeNumber.text = KVManage.sourceSize().toString()
        binding.tvTranslationSizeNumber.text = KVManage.translateSize().toString()
        // Color.parseColor throws IllegalArgumentException if the stored string is not a colour
        // format it accepts, such as #RRGGBB.
        binding.ivOriginalColor.setBackgroundColor(Color.parseColor(KVManage.sourceColor()))
        binding.ivTranslationColor.setBackgroundColor(Color.parseColor(KVManage.translateColor()))
        binding.switchShowOriginal.isChecked = KVManage.isShowOriginalText()
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the views are updated there even when the
     * event is posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSettingUpdate(event: LiveSettingUpdateEvent) {
        showSettings()
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check avoids the EventBus exception for registering the same subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        // A colour picked in ColorSettingActivity shows when the sheet comes back.
        showSettings()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart, so the sheet gets no events while it is not
        // visible, for example while ColorSettingActivity is on top.
        EventBus.getDefault().unregister(this)
    }
}
