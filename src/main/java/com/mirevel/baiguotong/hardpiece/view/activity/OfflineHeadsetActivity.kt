/*
 * Shows a list of six offline headset features and opens the matching offline screen when one is
 * tapped. init calls initView before initOnClick because the click listener uses the adapter field
 * that initView assigns. Every tap first checks Condition.isTwsConnectPari and shows a
 * not-connected toast when it is false. The photo entry also needs a current user and camera
 * permission before it opens the OCR screen.
 */
package com.mirevel.baiguotong.hardpiece.view.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevel.baiguotong.common_utils.Condition
import com.mirevel.baiguotong.common_utils.extension.toastNative
import com.mirevel.baiguotong.common_utils.pex.PermissionRepo
import com.mirevel.baiguotong.common_utils.pex.PermissionType
import com.mirevel.baiguotong.databinding.ActivityOfflineHeadsetBinding
import com.mirevel.baiguotong.hardpiece.adapter.OfflineHardAdapter
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.me.bean.MyItem
import com.mirevel.baiguotong.modules.me.bean.MyItemEnum
import com.mirevel.baiguotong.modules.offline_translator.ui.OfflineDialogueActivity
import com.mirevel.baiguotong.modules.offline_translator.ui.OfflineDownActivity
import com.mirevel.baiguotong.modules.offline_translator.ui.OfflineOcrActivity
import com.mirevel.baiguotong.modules.offline_translator.ui.OfflineTextActivity
import com.mirevel.baiguotong.modules.offline_translator.ui.OfflineTranscribeActivity
import com.mirevel.baiguotong.voskoffline.OfflineVoskActivity
import common.velmevel.translate.base.TzService

class OfflineHeadsetActivity :
    BaseBindingActivity<ActivityOfflineHeadsetBinding>() {
    /**
     * Created in initView; because it is lateinit, any access before init has run throws.
     */
    private lateinit var adapter: OfflineHardAdapter
    override fun createBinding(): ActivityOfflineHeadsetBinding {
        // Cleared while the binding is created, which turns off the base activity's top layout
        // flag for this screen.
        hasLayoutTop = false
        return ActivityOfflineHeadsetBinding.inflate(layoutInflater)
    }

    override fun init() {
        initView()
        initOnClick()
    }

    private fun initView() {
        adapter = OfflineHardAdapter()
        binding.rcv.layoutManager = LinearLayoutManager(this)
        // The list is set before the adapter is attached to the RecyclerView, and the
        // notifyDataSetChanged call below redraws the six items.
        adapter.setList(getList())
        binding.rcv.adapter = adapter
        adapter.notifyDataSetChanged()
    }


    private fun initOnClick() {
        // Looks up the tapped item by its position in the adapter's current list.
        adapter.setOnItemClickListener { _, _, position ->
            listOnClick(adapter.getItem(position))
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Builds the six entries in display order. Each MyItem pairs the type that listOnClick
     * switches on with an icon and a title string resource.
     */
    private fun getList(): MutableList<MyItem> {
        val list = mutableListOf<MyItem>()
        list.add(
            MyItem(
                MyItemEnum.Offline_Simultaneous_Interpreting,
                com.mirevel.baiguotong.R.drawable.icon_connect_offline_transfer,
                com.mirevel.baiguotong.R.string.离线同传
            )
        )
        list.add(
            MyItem(
                MyItemEnum.OFFLINE_CONVERSATION,
                com.mirevel.baiguotong.R.drawable.icon_connect_offline_dialogue,
                com.mirevel.baiguotong.R.string.离线对话
            )
        )
        list.add(
            MyItem(
                MyItemEnum.OFFLINE_PHOTOGRAPHY,
                com.mirevel.baiguotong.R.drawable.icon_connect_online_photograph,
                com.mirevel.baiguotong.R.string.离线拍照
            )
        )
        list.add(
            MyItem(
                MyItemEnum.OFFLINE_TEXT_TRANSLATION,
                com.mirevel.baiguotong.R.drawable.icon_connect_online_text_translation,
                com.mirevel.baiguotong.R.string.离线文本翻译
            )
        )
        list.add(
            MyItem(
                MyItemEnum.OFFLINE_SPEECH_RECOGNITION,
                com.mirevel.baiguotong.R.drawable.icon_connect_online_speech_recognition,
                com.mirevel.baiguotong.R.string.离线语音识别
            )
        )
        list.add(
            MyItem(
                MyItemEnum.Offline_Translation_Package_Download,
                com.mirevel.baiguotong.R.drawable.icon_connect_online_download,
                com.mirevel.baiguotong.R.string.耳机离线翻译包下载
            )
        )
        return list
    }

    /**
     * Guards every entry with the headset check, then dispatches on the item type. Types not
     * handled here reach the empty else branch and do nothing.
     */
    private fun listOnClick(item: MyItem) {
        if (!Condition.isTwsConnectPari()) {
            getString(com.mirevel.baiguotong.R.string.尚未连接耳机).toastNative(this)
            return
        }
        when (item.type) {
            // Passes false as the second argument, while the speech recognition entry passes true
            // to its own screen.
            MyItemEnum.Offline_Simultaneous_Interpreting -> OfflineVoskActivity.startPage(
                this,
                false
            )

            MyItemEnum.OFFLINE_CONVERSATION -> OfflineDialogueActivity.startPage(this)
            MyItemEnum.OFFLINE_PHOTOGRAPHY -> startOcr()
            MyItemEnum.OFFLINE_TEXT_TRANSLATION -> OfflineTextActivity.startPage(this)
            MyItemEnum.OFFLINE_SPEECH_RECOGNITION -> OfflineTranscribeActivity.startPage(this, true)
            // Opens the download screen with TzService.NONE as its service argument.
            MyItemEnum.Offline_Translation_Package_Download -> OfflineDownActivity.startPage(
                this,
                TzService.NONE
            )

            else -> {}
        }
    }

    /**
     * When currentUser is null this does nothing, so no prompt or toast appears.
     */
    private fun startOcr() {
        currentUser?.let {
            val string =
                String.format(
                    getString(com.mirevel.baiguotong.R.string.相机权限),
                    getString(com.mirevel.baiguotong.R.string.拍照)
                )
            // Passes the rationale text and the two button labels. The callback receives whether
            // camera permission was granted.
            PermissionRepo.requestPex(
                this, PermissionType.SING_CAMERA,
                string,
                getString(com.mirevel.baiguotong.R.string.不允许),
                getString(com.mirevel.baiguotong.R.string.去开启)
            ) {
                if (it) { //有相机权限 跳转拍照界面
                    OfflineOcrActivity.startPage(this)
                } else {
                    // A denial shows the shared permission-refused toast instead of opening the
                    // OCR screen.
                    getString(com.mirevel.baiguotong.R.string.拒绝权限统一提示).toastNative(this)
                }
            }
        }
    }
}
