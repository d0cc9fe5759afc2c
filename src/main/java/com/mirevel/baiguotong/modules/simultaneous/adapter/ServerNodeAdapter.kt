/*
 * Binds one shared row layout for several unrelated item types, choosing what to show by the
 * runtime type of each item: server nodes, playback-speed strings, edit records, chat models,
 * translate models, language entries and AR codes. Selection state comes from three places: the
 * node stored in MMKV for ServiceNode rows, selectName for the name-matched types, and position
 * for the phone highlight on TranslateModelBean rows. The setters only change fields, so callers
 * must refresh the list for new state to show. Items of any other type leave the row's views as
 * last bound.
 */
package com.mirevel.baiguotong.modules.simultaneous.adapter

import android.content.res.ColorStateList
import android.util.Log
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.modules.clone_video.LanBean
import com.mirevel.baiguotong.modules.me.bean.ARCodeBean
import com.mirevel.baiguotong.modules.simultaneous.bean.ServiceNode
import com.mirevel.baiguotong.modules.simultaneous.bean.TranslateModelBean
import com.mirevel.baiguotong.modules.summary.bean.ChatModelTypeBean
import com.mirevel.baiguotong.modules.teleconferencing.entity.EditRecordBean

class ServerNodeAdapter<T : Any?>(data: MutableList<T>?, type: String? = null) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_server_node, data), LoadMoreModule {

    /**
     * When the backend flag is also on, this switches the ServiceNode tick from the stored-node
     * match to the row whose keyId is 50000.
     */
    private var isLive = false

    /**
     * Adapter position highlighted on TranslateModelBean rows when type is "phone". It is set by
     * setSelect.
     */
    private var position: Int = 0

    /**
     * Only "phone" has any effect in convert. A null constructor argument keeps the empty string.
     */
    private var type = ""

    /**
     * Colours of tv_name as inflated, used to clear the "phone" highlight on other rows.
     */
    private var defaultNameColors: ColorStateList? = null

    init {
        type?.let { this.type=it }
    }


    fun setSelect(position: Int) {
        this.position = position
    }

    /**
     * Compared with the name, lan or pingCode of chat model, translate model, language and AR code
     * rows to decide whether ivSelected shows. It is set by setPosition.
     */
    private var selectName: String? = ""
    override fun convert(holder: BaseViewHolder, item: T) {
        if (item is ServiceNode) {
            // Area of the node currently stored as selected
            var nodeName = ""
            try {
                // Read and parsed again for every ServiceNode row that is bound. A missing or
                // unparseable value leaves nodeName empty, so no row matches by area.
                val nodeJson = MMKVPreferencesUtils.getString(MMKVConstant.SELECT_NODE_SERVICE, "")
                if (!nodeJson.isNullOrEmpty()) {
                    nodeName = GsonTools().fromJson(
                        nodeJson, ServiceNode::class.java
                    ).area.toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val backend =
                KVManage.isBackend(MMKVConstant.SELECT_NODE_BACKEND)
            Log.d( "当前节点选择-->", "nodeName==" + nodeName + ";;" + item.area)
            holder.getView<Guideline>(R.id.gl).setGuidelinePercent( 0f)
            // Example: with backend and live mode both on, only the keyId 50000 row shows
            // tvSelect. Otherwise the row whose area equals the stored area shows it. The keyId
            // 50000 row also hides the speed dot and shows tvSubtitle, which every other node
            // hides.
            holder.setText(
                R.id.tv_name, if (item.isAuto) "Auto_" + item.area else item.area

            ).setVisible(R.id.ivSpeed, item.keyId != 50000)
                .setVisible(
                    R.id.tvSelect,
                    if ((backend) && isLive) item.keyId == 50000 else (nodeName == item.area)
                )
                .setVisible(R.id.ivSelected, false)
                .setGone(R.id.tvSubtitle, item.keyId != 50000)
            // speedState values 0, 1 and 2 map to green, yellow and red80. Any other value, such
            // as 3 or -1, falls back to plain red.
            holder.setImageResource(
                R.id.ivSpeed, when (item.speedState) {
                    0 -> R.drawable.bg_iv_rounded_green
                    1 -> R.drawable.bg_iv_rounded_yellow
                    2 -> R.drawable.bg_iv_rounded_red80
                    else -> R.drawable.bg_iv_rounded_red
                }
            )
            // The divider is hidden only on the last row, judged by layoutPosition against
            // itemCount at bind time. The other branches use the same test.
            holder.setVisible(
                R.id.divider, holder.layoutPosition != itemCount - 1
            )

        } else if (item is String) {
            // Speed rows push the label right with a 0.35 guideline. For example, the item "1.5"
            // shows as 倍速：1.5X.
            holder.getView<Guideline>(R.id.gl).setGuidelinePercent(0.35f)
            holder.setText(R.id.tv_name, item.let { "倍速：${it}X" })
                .setVisible(R.id.ivSpeed, false).setVisible(R.id.tvSelect, false)
                .setVisible(R.id.ivSelected, false)
                .setGone(R.id.tvSubtitle, true).setVisible(
                    R.id.divider, holder.layoutPosition != itemCount - 1
                )
        } else if (item is EditRecordBean) {
            // Edit record rows set only the label, divider, tvSelect, tvSubtitle and ivSpeed. The
            // guideline and ivSelected are not touched here.
            holder.setText(R.id.tv_name, (item as EditRecordBean).funName.toString())
                .setVisible(R.id.divider, holder.layoutPosition != itemCount - 1)
                .setVisible(R.id.tvSelect, false).setGone(R.id.tvSubtitle, true)
                .setVisible(R.id.ivSpeed, false)
        } else if (item is ChatModelTypeBean) {
            // ivSelected shows only when the name equals selectName exactly. A null selectName
            // matches a null name.
            holder.setGone(R.id.ivSelected, selectName != (item as ChatModelTypeBean).name)
            holder.getView<Guideline>(R.id.gl).setGuidelinePercent(0f)
            holder.setText(R.id.tv_name, (item as ChatModelTypeBean).name.toString())
                .setVisible(R.id.tvSelect, false).setGone(R.id.tvSubtitle, true)
                .setVisible(R.id.divider, holder.layoutPosition != itemCount - 1)
                .setVisible(R.id.ivSpeed, false)
        } else if (item is TranslateModelBean) {
            holder.setGone(R.id.ivSelected, selectName != (item as TranslateModelBean).name)
            holder.getView<Guideline>(R.id.gl).setGuidelinePercent(0f)
            holder.setText(R.id.tv_name, (item as TranslateModelBean).name.toString())
                .setVisible(R.id.tvSelect, false).setGone(R.id.tvSubtitle, true)
                .setVisible(R.id.divider, holder.layoutPosition != itemCount - 1)
                .setVisible(R.id.ivSpeed, false)
            Log.d("positon === ", "${position}" + " ;;; " + holder.layoutPosition)
            // The highlight colour is applied to the selected row and cleared on every other row.
            val tvName = holder.getView<TextView>(R.id.tv_name)
            // The colours are cached from the first TranslateModelBean row bound, before this
            // adapter has tinted any view. Later rows can then be reset to the inflated colours.
            val defaultColors = defaultNameColors ?: tvName.textColors.also { defaultNameColors = it }
            // The else pairs with the inner check, so when type is not "phone" the text colour is
            // left untouched.
            if (type == "phone") if (position == holder.layoutPosition) {
                tvName.setTextColor(context.getColor(R.color.text_theme))
            } else {
                tvName.setTextColor(defaultColors)
            }
        } else if (item is LanBean) {
            holder.setGone(R.id.ivSelected, selectName != (item as LanBean).lan)
            holder.getView<Guideline>(R.id.gl).setGuidelinePercent(0f)
            holder.setText(R.id.tv_name, (item as LanBean).lan.toString())
                .setVisible(R.id.tvSelect, false).setGone(R.id.tvSubtitle, true)
                .setVisible(R.id.divider, holder.layoutPosition != itemCount - 1)
                .setVisible(R.id.ivSpeed, false)
        } else if (item is ARCodeBean) {
            holder.setGone(R.id.ivSelected, selectName != (item as ARCodeBean).pingCode)
            holder.getView<Guideline>(R.id.gl).setGuidelinePercent(0f)
            // A non-empty mac goes on a second line under pingCode. When mac is null or empty,
            // pingCode shows alone, and a null pingCode prints as "null".
            holder.setText(
                R.id.tv_name,
                if ((item as ARCodeBean).mac != null && (item as ARCodeBean).mac!!.isNotEmpty()) (item as ARCodeBean).pingCode + "\n" + (item as ARCodeBean).mac else ((item as ARCodeBean).pingCode).toString()
            ).setVisible(R.id.tvSelect, false)
                .setGone(R.id.tvSubtitle, true)
                .setVisible(R.id.divider, holder.layoutPosition != itemCount - 1)
                .setVisible(R.id.ivSpeed, false)
        }
    }

    fun setIsLive(isLive: Boolean) {
        this.isLive = isLive
    }

    /**
     * Sets selectName, the value matched for ivSelected. The highlight position is set by
     * setSelect instead.
     */
    fun setPosition(name: String?) {
        selectName = name
    }

}
