/*
 * Shows an explanatory dialog for one feature, chosen by a TipsType passed through the fragment
 * arguments, with an icon, title and body text taken from resources. newInstance stores the type.
 * initView reads it back, fills the bound views, then wires two buttons that report 0 (close) or 1
 * (no prompt) to the listener and dismiss the dialog. The caller must set the listener before a
 * click for the result to arrive. The nested PromptDialogManager keeps a boolean for each type in
 * memory and mirrors it to private SharedPreferences, keyed by the enum constant's name.
 */
package com.mirevel.baiguotong.hardpiece.dialogs

import android.content.Context
import android.os.Bundle
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.DialogPromptBinding
import com.mirevel.baiguotong.dialogs.BaseBindDialogFragment
import com.mirevel.baiguotong.dialogs.TipsType

/**
 * 不再提示
 */
class PromptDialog : BaseBindDialogFragment<DialogPromptBinding>() {
    /**
     * Used when the fragment has no arguments; this type matches no branch in initView, so the
     * views keep whatever the layout defines.
     */
    private var tipsType: TipsType = TipsType.PRE_CAN_DRAW_OVERLAYS
    /**
     * Read from the "tipsContent" argument with the empty string as fallback; newInstance never
     * puts that key, so it stays empty when built that way.
     */
    private var tipsContent: String = ""

    companion object {
        /**
         * The type goes into the arguments Bundle rather than a field, because Android restores
         * fragment arguments when it recreates the fragment, so the choice survives recreation.
         */
        fun newInstance(tipsType: TipsType): PromptDialog {
            val args = Bundle()
            val fragment = PromptDialog()
            args.putSerializable("tipsType", tipsType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_prompt
    }

    override fun initView() {
        arguments?.apply {
            // The cast throws if the "tipsType" key is missing or holds another class, so
            // arguments must come from newInstance.
            tipsType = getSerializable("tipsType") as TipsType
            tipsContent = getString("tipsContent", tipsContent)
        }
        binding?.apply {
            // Each branch sets the same three views (icon, title, body) from a fixed pair of
            // resources for its type.
            when (tipsType) {
                TipsType.ONLINE_SIMULTANEOUS_INTERPRETING -> {//    在线同传
                    ivImg.setImageResource(R.drawable.icon_prompt_pass);
                    tvTitle.setText(getString(R.string.现场同传));
                    tvText.setText(getString(R.string.在线同传不再提示内容));
                }

                TipsType.FACE_TO_FACE_DIALOGUE -> {            // 面对面对话
                    ivImg.setImageResource(R.drawable.icon_prompt_dialogue);
                    tvTitle.setText(getString(R.string.面对面对话));
                    tvText.setText(getString(R.string.面对面对话不再提示内容));
                }

                TipsType.TELEPHONE_INTERPRETING -> {            //电话翻译
                    ivImg.setImageResource(R.drawable.icon_prompt_phone_translate);
                    tvTitle.setText(getString(R.string.VOIP电话翻译));
                    tvText.setText(getString(R.string.电话翻译不再提示内容));
                }

                TipsType.Offline_Simultaneous_Interpreting //离线同传
                -> {
                    ivImg.setImageResource(R.drawable.icon_prompt_online_pass);
                    tvTitle.setText(getString(R.string.离线同传));
                    tvText.setText(getString(R.string.离线同传不再提示内容));
                }

                TipsType.OFFLINE_CONVERSATION -> {            //离线对话
                    ivImg.setImageResource(R.drawable.icon_prompt_dialogues_offline);
                    tvTitle.setText(getString(R.string.离线对话));
                    tvText.setText(getString(R.string.离线对话不再提示内容));
                }

                TipsType.OFFLINE_PHOTOGRAPHY -> {            //离线拍照
                    ivImg.setImageResource(R.drawable.icon_prompt_photograph);
                    tvTitle.setText(getString(R.string.离线拍照));
                    tvText.setText(getString(R.string.离线拍照不再提示内容));
                }

                TipsType.OFFLINE_TEXT_TRANSLATION -> {            //离线文本翻译
                    ivImg.setImageResource(R.drawable.icon_prompt_text_translate);
                    tvTitle.setText(getString(R.string.离线文本翻译));
                    tvText.setText(getString(R.string.离线文本翻译不再提示内容));
                }

                TipsType.OFFLINE_SPEECH_RECOGNITION -> {            //离线语音识别
                    ivImg.setImageResource(R.drawable.icon_prompt_voice);
                    tvTitle.setText(getString(R.string.离线语音识别));
                    tvText.setText(getString(R.string.离线语音识别不再提示内容));
                }

                TipsType.Offline_Translation_Package_Download -> {//    翻译包下载提示
                    ivImg.setImageResource(R.drawable.icon_prompt_download);
                    tvTitle.setText(getString(R.string.离线翻译包下载提示));
                    tvText.setText(getString(R.string.离线翻译包下载不再提示内容));
                }

                TipsType.SCAN_CODE//        扫码登录
                -> {
                    ivImg.setImageResource(R.drawable.icon_prompt_code);
                    tvTitle.setText(getString(R.string.二维码登录));
                    tvText.setText(getString(R.string.扫码登录不再提示内容));
                }

                TipsType.HEADSET_HISTORY -> {            //耳机历史记录
                    ivImg.setImageResource(R.drawable.icon_prompt_history);
                    tvTitle.setText(getString(R.string.历史记录));
                    tvText.setText(getString(R.string.历史记录不再提示内容));
                }

                // Reuses the headset history icon and strings, so AR and headset history prompts
                // look identical.
                TipsType.AR_HISTORY -> {            //AR历史记录
                    ivImg.setImageResource(R.drawable.icon_prompt_history);
                    tvTitle.setText(getString(R.string.历史记录));
                    tvText.setText(getString(R.string.历史记录不再提示内容));
                }

                TipsType.SYSTEM_PHONE_TRANSLATION -> {            //系统通话翻译
                    ivImg.setImageResource(R.drawable.icon_prompt_system);
                    tvTitle.setText(getString(R.string.系统通话翻译));
                    tvText.setText(getString(R.string.系统电话翻译不再提示内容));
                }

                TipsType.CROSS_APPLICATION//        跨应用同传
                -> {
                    ivImg.setImageResource(R.drawable.icon_prompt_cross);
                    tvTitle.setText(getString(R.string.影音同传));
                    tvText.setText(getString(R.string.跨应用同传不再提示内容));
                }
                else -> {}
            }
            // Code 0 means the dialog was closed without choosing "no prompt".
            ivClose.setOnClickListener {
                listener?.clickSure(0)
                // The state-loss variant does not throw when the host has already saved its state,
                // for example after going to the background.
                dismissAllowingStateLoss()
            }
            // Code 1 means the user asked not to be prompted again; what happens with that choice
            // is up to the listener.
            tvNoPrompt.setOnClickListener {
                listener?.clickSure(1)
                dismissAllowingStateLoss()
            }
        }
    }


    /**
     * Stays null until setClickTipsSureListener is called; a click before that only dismisses, and
     * nothing is reported.
     */
    var listener: ClickTipsSureListener? = null
        fun setClickTipsSureListener(listener: ClickTipsSureListener) {
            this.listener = listener
        }

    /**
     * clickType is 0 from the close icon and 1 from the no-prompt text.
     */
    interface ClickTipsSureListener {
        fun clickSure(clickType: Int)
    }



        /**
         * A process-wide singleton nested in the dialog class, so its map is shared by every
         * dialog instance.
         */
        object PromptDialogManager {
            private const val PREF_NAME = "prompt_dialog_prefs"
            /**
             * Holds nothing until initialize or setDialogState runs; afterwards one entry per
             * TipsType that was loaded or set.
             */
            private val dialogStates = mutableMapOf<TipsType, Boolean>()

            fun initialize(context: Context) {
                val sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                // Types that were never stored read as true. Because keys are enum names, renaming
                // a constant loses its saved value.
                TipsType.values().forEach { tipsType ->
                    dialogStates[tipsType] = sharedPreferences.getBoolean(tipsType.name, true)
                }
            }

            fun shouldShowDialog(tipsType: TipsType): Boolean {
                return true
            }

            /**
             * The in-memory map changes at once, while apply() writes the preference
             * asynchronously, so a crash right after the call may lose the write.
             */
            fun setDialogState(context: Context, tipsType: TipsType, shown: Boolean) {
                dialogStates[tipsType] = shown
                val sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                sharedPreferences.edit().putBoolean(tipsType.name, shown).apply()
            }
        }


}
