/*
 * Shows the earphone upgrade prompt, or the upgrade's progress, chosen by a TipsType passed
 * through fragment arguments. Four factories store different sets of type, time, version, count
 * and progress values. initView reads each key back with the field's current value as fallback, so
 * missing keys keep their defaults. UPGRADE reveals the title, versions and both buttons;
 * UPGRADE_PROGRESS reveals the progress text. The cancel and start buttons report 0 and 1 to the
 * listener and dismiss.
 */
package com.mirevel.baiguotong.hardpiece.dialogs

import android.os.Bundle
import androidx.core.view.isVisible
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ItemTwsUpgradationBinding
import com.mirevel.baiguotong.dialogs.BaseBindDialogFragment
import com.mirevel.baiguotong.dialogs.TipsType

/**
 * 耳机升级提示
 */
class UpgradeDialog : BaseBindDialogFragment<ItemTwsUpgradationBinding>() {
    private var tipsType: TipsType = TipsType.PRE_CAN_DRAW_OVERLAYS
    private var tipsContent: String = ""
    private var tipsProgress: String = ""
    var time = 0
    var currentVersion = ""
    var newVersion = ""

    companion object {
        fun newInstance(tipsType: TipsType): UpgradeDialog {
            val args = Bundle()
            val fragment = UpgradeDialog()
            args.putSerializable("tipsType", tipsType)
            fragment.arguments = args
            return fragment
        }

        /**
         * Supplies the new version, count text and progress text, the values the UPGRADE_PROGRESS
         * branch displays; it leaves currentVersion empty.
         */
        fun newInstance(
            tipsType: TipsType, tipsContent: String, newVersion: String, tipsProgress: String
        ): UpgradeDialog {
            val args = Bundle()
            val fragment = UpgradeDialog()
            args.putSerializable("tipsType", tipsType)
            args.putString("tipsContent", tipsContent)
            args.putString("newVersion", newVersion)
            args.putString("tipsProgress", tipsProgress)
            fragment.arguments = args
            return fragment
        }

        fun newInstanceTips(tipsType: TipsType, time: Int): UpgradeDialog {
            val args = Bundle()
            val fragment = UpgradeDialog()
            args.putSerializable("tipsType", tipsType)
            // Stored with putSerializable but read with getInt; the Int is boxed as an Integer, so
            // getInt still returns it.
            args.putSerializable("time", time)
            fragment.arguments = args
            return fragment
        }
        /**
         * Supplies the values the UPGRADE branch displays. count is stored under "tipsContent",
         * which initView puts into tvCount.
         */
        fun newInstanceTips(tipsType: TipsType, currentVersion: String, newVersion: String,count: String): UpgradeDialog {
            val args = Bundle()
            val fragment = UpgradeDialog()
            args.putSerializable("tipsType", tipsType)
            args.putString("currentVersion", currentVersion)
            args.putString("newVersion", newVersion)
            args.putString("tipsContent", count)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_tws_upgradation
    }

    override fun initView() {
        // Each getter falls back to the field's current value, so keys a factory did not set keep
        // their defaults (empty strings, time 0).
        arguments?.apply {
            // Throws if "tipsType" is absent, so the dialog must be built through one of the
            // factories.
            tipsType = getSerializable("tipsType") as TipsType
            time = getInt("time", time)
            tipsContent = getString("tipsContent", tipsContent)
            currentVersion = getString("currentVersion", currentVersion)
            newVersion = getString("newVersion", newVersion)
            tipsProgress = getString("tipsProgress", tipsProgress)
        }
        binding?.apply {
            // Only views named in a branch are made visible; with other types, visibility stays as
            // the layout sets it.
            when (tipsType) {
                TipsType.UPGRADE -> {
                    tvCurrentVersion.isVisible = true
                    tvTitle.isVisible = true
                    startUpgrade.isVisible = true
                    cancelUpgrade.isVisible = true
                    ivImg.setImageResource(R.drawable.icon_tws_upgradation);
                    // String.format fills the resource's placeholder with currentVersion, so an
                    // empty version leaves the placeholder blank.
                    tvCurrentVersion.setText(
                        String.format(
                            getString(R.string.耳机当前版本), currentVersion
                        )
                    )
                    tvNewVersion.setText(
                        String.format(
                            getString(R.string.耳机新版本), newVersion
                        )
                    )
                    tvCount.setText(tipsContent)
                }

                // The buttons are not made visible here, so any dismiss control depends on the
                // layout's default visibility.
                TipsType.UPGRADE_PROGRESS -> {
                    tvProgress.isVisible = true
                    tvProgress.setText(tipsProgress)
                    tvNewVersion.setText(
                        String.format(
                            getString(R.string.耳机新版本), newVersion
                        )
                    )
                    tvCount.setText(tipsContent)
                }
                else -> {}
            }
            // Code 0 reports that the upgrade was declined.
            cancelUpgrade.setOnClickListener {
                listener?.clickSure(0)
                dismissAllowingStateLoss()
            }
            // Code 1 asks the listener to start the upgrade; the dialog closes either way.
            startUpgrade.setOnClickListener {
                listener?.clickSure(1)
                dismissAllowingStateLoss()
            }
        }
    }


    /**
     * Remains null unless setClickTipsSureListener is called; clicks then only dismiss.
     */
    var listener: ClickTipsSureListener? = null
        fun setClickTipsSureListener(listener: ClickTipsSureListener) {
            this.listener = listener
        }

    interface ClickTipsSureListener {
        fun clickSure(clickType: Int)
    }


}
