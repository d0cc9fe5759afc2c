/*
 * Shows a small two-button notice dialog whose title, body and button labels are chosen by a
 * TipsType passed in the fragment arguments. A companion factory builds the arguments bundle, and
 * initView reads it back, fills the bound views in one branch per type and wires the clicks.
 * Clicks report 0 for cancel, 1 for sure and 2 for the root area to an optional
 * ClickTipsSureListener, and the first two also close the dialog. Some types format the time or
 * tipsContent argument into the body, so they must be built with the matching factory.
 */
package com.mirevel.baiguotong.dialogs

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.DialogTextTipsBinding

class TextTipsDialog : BaseBindDialogFragment<DialogTextTipsBinding>() {
    companion object {
        /**
         * Builds the dialog for types whose text comes only from resources; no time or tipsContent
         * is stored, so initView leaves them at 0 and empty.
         */
        fun newInstance(tipsType: TipsType): TextTipsDialog {
            val args = Bundle()
            val fragment = TextTipsDialog()
            args.putSerializable("tipsType", tipsType)
            fragment.arguments = args
            return fragment
        }

        /**
         * For types that show tipsContent: PEX_TIPS uses it as the whole body, while
         * USER_TWS_UNBIND, UNBIND_SUCCESSFUL, UNBIND_FAILED and REFUSE_BINDING format it into
         * their string resource.
         */
        fun newInstance(tipsType: TipsType, tipsContent: String): TextTipsDialog {
            val args = Bundle()
            val fragment = TextTipsDialog()
            args.putSerializable("tipsType", tipsType)
            args.putString("tipsContent", tipsContent)
            fragment.arguments = args
            return fragment
        }

        /**
         * For TRIAL_TIME_TIPS and TRIAL_DURATION, which format time into their body; for example,
         * time 10 is inserted as the text "10".
         */
        fun newInstanceTips(tipsType: TipsType, time: Int): TextTipsDialog {
            val args = Bundle()
            val fragment = TextTipsDialog()
            args.putSerializable("tipsType", tipsType)
            args.putInt("time", time)
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * This default is used only when arguments is null. It matches no branch below, so the
     * layout's own texts remain.
     */
    private var tipsType: TipsType = TipsType.PRE_CAN_DRAW_OVERLAYS

    /**
     * Public so a caller can set it before showing; initView keeps this value when the arguments
     * hold no "time" entry.
     */
    var time: Int = 0
    private var tipsContent : String = ""

    override fun getLayoutId(): Int = R.layout.dialog_text_tips

    /**
     * Not part of the arguments bundle, so it must be set on the same instance that gets shown.
     * When it is null, cancel and sure still dismiss.
     */
    var listener: ClickTipsSureListener? = null

    override fun initView() {
        arguments?.let {
            // Every factory stores a tipsType, so this cast reads back the enum the caller chose.
            tipsType = it.getSerializable("tipsType") as TipsType
            // Falling back to the current field lets a value set directly on time survive when
            // newInstanceTips was not used.
            time = it.getInt("time", time)
            tipsContent = it.getString("tipsContent", tipsContent)
        }
        // Runs only if the binding exists; without one, no text is set and no click is wired.
        binding?.run {
            when (tipsType) {
                TipsType.PRE_RECORD_AUDIO -> {
                    tvTipsTitle.text = getString(R.string.录音权限提示)
                    tvCancel.text = getString(R.string.取消)
                    tvSure.text = getString(R.string.去开启)
                    tvContent.text = getString(R.string.录音权限提示内容)
                }

                TipsType.LONG_TIME_NO_TRANSLATION -> {
                    tvTipsTitle.text = getString(R.string.温馨提示)
                    tvCancel.text = getString(R.string.取消)
                    tvSure.text = getString(R.string.继续翻译)
                    tvContent.text = getString(R.string.检测到翻译长时间无响应)
                }

                TipsType.NODE_SERVER_TIPS,TipsType.NO_NET_SERVER_TIPS -> {
                    tvTipsTitle.text = getString(R.string.温馨提示)
                    tvCancel.text = getString(R.string.取消)
                    tvSure.text = getString(R.string.切换节点)
                    tvContent.text = getString(R.string.切换节点内容提示)
                }

                TipsType.PURCHASE_SUB_TIPS -> {
                    // Recolors the sure label with a fixed accent color. Only PURCHASE_SUB_TIPS,
                    // TRIAL_TIME_TIPS, TRIAL_DURATION, UNBIND_SUCCESSFUL and UNBIND_FAILED do
                    // this.
                    tvSure.setTextColor(Color.parseColor("#5226FF"))
                    tvTipsTitle.text = getString(R.string.温馨提示)
                    tvCancel.text = getString(R.string.取消)
                    tvSure.text = getString(R.string.购买套餐)
                    tvContent.text = getString(R.string.当前账号没有购买包月套餐)
                }

                TipsType.TRIAL_TIME_TIPS -> {
                    tvSure.setTextColor(Color.parseColor("#5226FF"))
                    tvTipsTitle.text = getString(R.string.温馨提示)
                    // Here tvCancel gets the 继续 label, yet a tap on it still reports clickType 0
                    // and closes the dialog like any cancel.
                    tvCancel.text = getString(R.string.继续)
                    tvSure.text = getString(R.string.购买套餐)
                    // time is passed as text, so time 30 becomes "30" in the resource's
                    // placeholder.
                    tvContent.text = String.format(
                        getString(R.string.免费试用时间), time.toString()
                    )
                }

                TipsType.LIVE_TIPS -> {
                    tvTipsTitle.text = getString(R.string.温馨提示)
                    tvCancel.text = getString(R.string.结束)
                    tvSure.text = getString(R.string.继续直播)
                    tvContent.text = getString(R.string.创建直播间提示)
                }

                TipsType.BALANCE_TIPS -> {
                    tvTipsTitle.text = getString(R.string.温馨提示)
                    tvCancel.text = getString(R.string.取消)
                    tvSure.text = getString(R.string.充值)
                    tvContent.text = getString(R.string.余额不足请先充值)
                }

                //蓝牙未打开
                TipsType.BLUETOOTH_CONNECT -> {
                    tvTipsTitle.text = getString(R.string.温馨提示)
                    tvCancel.text = getString(R.string.取消)
                    tvSure.text = getString(R.string.去连接)
                    tvContent.text = getString(R.string.检测到设备的蓝牙未打开)
                }
                //离线包下载
                TipsType.DOWN_OFFLINE -> {
                    tvTipsTitle.text = getString(R.string.温馨提示)
                    tvCancel.text = getString(R.string.取消)
                    tvSure.text = getString(R.string.去下载)
                    tvContent.text = getString(R.string.下载语言离线包提示内容)
                }

                // Renders exactly like DOWN_OFFLINE; only the tipsType differs.
                TipsType.DOWN_OFFLINE_LAN -> {
                    tvTipsTitle.text = getString(R.string.温馨提示)
                    tvCancel.text = getString(R.string.取消)
                    tvSure.text = getString(R.string.去下载)
                    tvContent.text = getString(R.string.下载语言离线包提示内容)
                }
                //ocr
                TipsType.DOWN_OFFLINE_OCR -> {
                    tvTipsTitle.text = getString(R.string.温馨提示)
                    tvCancel.text = getString(R.string.取消)
                    tvSure.text = getString(R.string.去下载)
                    tvContent.text = getString(R.string.OCR离线包下载提示)
                }

                TipsType.DELETE_DATA -> {
                    tvTipsTitle.text = getString(R.string.温馨提示)
                    tvCancel.text = getString(R.string.取消)
                    tvSure.text = getString(R.string.删除)
                    tvContent.text = getString(R.string.删除数据)
                }

                // Renders exactly like DELETE_DATA; only the tipsType differs.
                TipsType.DELETE_Offline_Package -> {
                    tvTipsTitle.text = getString(R.string.温馨提示)
                    tvCancel.text = getString(R.string.取消)
                    tvSure.text = getString(R.string.删除)
                    tvContent.text = getString(R.string.删除数据)
                }

                TipsType.PEX_TIPS -> {
                    tvTipsTitle.text = getString(R.string.温馨提示)
                    tvCancel.text = getString(R.string.取消)
                    tvSure.text = getString(R.string.agree)
                    // The body is the raw tipsContent, so it is empty when the one-argument
                    // factory was used.
                    tvContent.text = tipsContent
                }

                TipsType.FREE_FEATURES -> {
                    tvTipsTitle.text = getString(R.string.温馨提示)
                    tvCancel.text = getString(R.string.取消)
                    tvSure.text = getString(R.string.确定)
                    tvContent.text = getString(R.string.部分功能10分钟试用)
                }

                //试用时间剩余
                TipsType.TRIAL_DURATION -> {
                    tvSure.setTextColor(Color.parseColor("#5226FF"))
                    tvTipsTitle.text = getString(R.string.温馨提示)
                    tvSure.text = getString(R.string.确定)
                    tvContent.text = String.format(getString(R.string.免费试用时间剩余), time.toString())
                    // Hides layerSure. This branch and every other branch that hides it set no
                    // cancel label.
                    layerSure.visibility = View.GONE
                }

                TipsType.UPGRADE -> {
                    tvTipsTitle.text = getString(R.string.温馨提示)
                    tvCancel.text = getString(R.string.取消)
                    tvSure.text = getString(R.string.去下载)
                    tvContent.text = getString(R.string.星空物联耳机升级提示)
                }

                //星空物联耳机已绑定通知
                TipsType.TWS_UNBIND -> {
                    tvTipsTitle.text = getString(R.string.温馨提示)
                    tvCancel.text = getString(R.string.取消)
                    tvSure.text = getString(R.string.确定)
                    tvContent.text = getString(R.string.星空物联耳机已绑定提示)
                }

                //点击用户需要绑定提示
                TipsType.USER_TWS_UNBIND -> {
                    tvTipsTitle.text = getString(R.string.温馨提示)
                    tvCancel.text = getString(R.string.取消)
                    tvSure.text = getString(R.string.同意)
                    // Inserts tipsContent into the resource's placeholder, so the passed text
                    // appears verbatim inside the message.
                    tvContent.text = String.format(
                        getString(R.string.用户需要绑定耳机的提示), tipsContent
                    )
                }

                //再次确认是否解除绑定提示
                TipsType.SURE_TWS_UNBIND -> {
                    tvTipsTitle.text = getString(R.string.温馨提示)
                    tvCancel.text = getString(R.string.取消)
                    tvSure.text = getString(R.string.继续)
                    tvContent.text = getString(R.string.再次确认是否解除绑定提示2)
                }

                //解绑成功的通知
                TipsType.UNBIND_SUCCESSFUL -> {
                    tvSure.setTextColor(Color.parseColor("#5226FF"))
                    tvTipsTitle.text = getString(R.string.温馨提示)
                    tvSure.text = getString(R.string.确定)
                    tvContent.text = String.format(
                        getString(R.string.解绑成功的通知), tipsContent
                    )
                    layerSure.visibility = View.GONE
                }

                //解绑失败的通知
                TipsType.UNBIND_FAILED -> {
                    tvSure.setTextColor(Color.parseColor("#5226FF"))
                    tvTipsTitle.text = getString(R.string.温馨提示)
                    tvSure.text = getString(R.string.确定)
                    tvContent.text = String.format(
                        getString(R.string.解绑失败的通知), tipsContent
                    )
                    layerSure.visibility = View.GONE
                }

                TipsType.VIEW_MESSAGE -> {
                    tvTipsTitle.text = getString(R.string.温馨提示)
                    tvSure.text = getString(R.string.去查看)
                    tvContent.text = getString(R.string.你有一条解绑消息去查看)
                    layerSure.visibility = View.GONE
                }

                //拒绝绑定耳机的提示
                TipsType.REFUSE_BINDING -> {
                    tvTipsTitle.text = getString(R.string.温馨提示)
                    tvCancel.text = getString(R.string.取消)
                    tvSure.text = getString(R.string.拒绝)
                    tvContent.text = String.format(
                        getString(R.string.拒绝绑定耳机的提示), tipsContent
                    )
                }

                //左耳电量提示
                TipsType.LEFT_ELECTRIC -> {
                    tvTipsTitle.text = getString(R.string.温馨提示)
                    tvSure.text = getString(R.string.确定)
                    tvContent.text = getString(R.string.左耳电量提示)
                    layerSure.visibility = View.GONE
                }

                //右耳电量提示
                TipsType.RIGHT_ELECTRIC -> {
                    tvTipsTitle.text = getString(R.string.温馨提示)
                    tvSure.text = getString(R.string.确定)
                    tvContent.text = getString(R.string.右耳电量提示)
                    layerSure.visibility = View.GONE
                }

                TipsType.TWICE_CONNECT -> {
                    // Hides only the cancel button, unlike the branches that hide layerSure;
                    // UNSUVSCRIBE does the same.
                    tvCancel.visibility = View.GONE
                    tvTipsTitle.text = getString(R.string.温馨提示)
                    tvSure.text = getString(R.string.确定)
                    tvContent.text = getString(R.string.请不要同时连接两个设备)
                }

                // Sets no cancel label, so tvCancel keeps the layout's own text and stays visible;
                // LONG_TIME_NORESPONSE behaves the same way.
                TipsType.SUBSCRIBE_TO -> {
                    tvTipsTitle.text = getString(R.string.温馨提示)
                    tvSure.text = getString(R.string.确定)
                    tvContent.text = getString(R.string.套餐续订提示)
                }

                TipsType.UNSUVSCRIBE -> {
                    tvTipsTitle.text = getString(R.string.温馨提示)
                    tvSure.text = getString(R.string.确定)
                    tvCancel.visibility = View.GONE
                    tvContent.text = getString(R.string.取消Google订阅)
                }

                TipsType.LONG_TIME_NORESPONSE -> {
                    tvTipsTitle.text = getString(R.string.温馨提示)
                    tvContent.text = getString(R.string.长时间无响应继续同传)
                    tvSure.text = getString(R.string.确定)
                }

                else -> {

                }
            }
            // Cancel reports 0 before closing. dismissAllowingStateLoss lets the close go through
            // even after the host's state has been saved, where a plain dismiss would throw.
            tvCancel.setOnClickListener {
                listener?.run {
                    clickSure(0)
                }
                dismissAllowingStateLoss()
            }
            // Sure reports 1, then closes the same way.
            tvSure.setOnClickListener {
                listener?.run {
                    clickSure(1)
                }
                dismissAllowingStateLoss()
            }
            // A tap on the root reports 2 but does not dismiss, so the listener decides whether
            // the dialog stays open.
            constraintRoot.setOnClickListener {
                listener?.run {
                    clickSure(2)
                }
            }

        }


    }

    /**
     * Same as assigning listener directly. The handlers read the field at click time, so setting
     * it after the dialog is shown still takes effect.
     */
    fun setClickTipsSureListener(listener: ClickTipsSureListener) {
        this.listener = listener
    }


    /**
     * Declared as a fun interface, so a Kotlin lambda taking the click type (0 cancel, 1 sure, 2
     * root) can be passed to setClickTipsSureListener.
     */
    fun interface ClickTipsSureListener {
        fun clickSure(clickType: Int)
    }
}
