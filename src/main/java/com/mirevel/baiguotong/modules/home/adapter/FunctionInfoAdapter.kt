/*
 * Binds FunctionInfoData rows to home-screen function tiles through the BaseQuickAdapter library.
 * For each row, convert passes the row's integer functionInfoType to getTitle, which yields a
 * title string resource and an icon resource, and to getSubTile, which yields a subtitle text that
 * is shown only when it is not blank. Both lookups compare the stored integer with
 * FunctionInfoType ordinals, so the enum's declaration order is part of what stored data means.
 * The tile background depends only on the row's layout position, not on its type.
 */
package com.mirevel.baiguotong.modules.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.room_db.common_function.FunctionInfoData
import com.mirevel.baiguotong.room_db.common_function.FunctionInfoType
import com.mirevel.baiguotong.utils.AppUtil
import javax.inject.Inject

/**
 * The constructor is annotated for javax.inject so a dependency injector can build the adapter;
 * the item layout is fixed to item_function_info_tab.
 */
class FunctionInfoAdapter @Inject constructor() :
    BaseQuickAdapter<FunctionInfoData, BaseViewHolder>(R.layout.item_function_info_tab) {

    /**
     * Called by BaseQuickAdapter for each bound row; text, icon, subtitle visibility and
     * background are all set on every call, so a recycled holder keeps nothing from its previous
     * row.
     */
    override fun convert(holder: BaseViewHolder, item: FunctionInfoData) {
        // Because the background follows layoutPosition, moving an item to another position also
        // changes its background.
        val adapterPosition = holder.layoutPosition
        val title = getTitle(item.functionInfoType)
        // In any language other than zh-CN this is always empty, so the subtitle view is hidden
        // for every row.
        val subTile = getSubTile(item.functionInfoType)
        holder.setText(R.id.tv, title.first)
            ?.setImageResource(R.id.iv, title.second)
            ?.setText(R.id.tvSubtitle, subTile)
            ?.setGone(R.id.tvSubtitle, subTile.isBlank())
            ?.setBackgroundResource(
                R.id.rootBg, when (adapterPosition) {
                    // Position 0 gets the first background, position 1 the second, and every later
                    // position the third; for example, rows at positions 2 and 7 both get
                    // ic_home_fun_three.
                    0 -> {
                        R.drawable.ic_home_fun_one
                    }
                    1 -> {
                        R.drawable.ic_home_fun_two
                    }
                    else -> {
                        R.drawable.ic_home_fun_three
                    }
                }
            )
    }

    /**
     * Returns a pair whose first value is a string resource id for the title and whose second is a
     * drawable resource id for the icon. Branches are tested top to bottom and the first equal
     * ordinal wins; an integer that matches no listed ordinal, including a negative one or one
     * past the enum's end, falls through to the phone-translation pair.
     */
    internal fun getTitle(functionInfoType: Int): Pair<Int, Int> {

        return when{
            // Because the comparison is against ordinal, inserting a constant before
            // SIMULTANEOUS_LIVE shifts every later ordinal by one, so data saved earlier would
            // then match a different branch.
            functionInfoType == FunctionInfoType.SIMULTANEOUS_LIVE.ordinal -> {
            //同传
            Pair(R.string.AI同传, R.drawable.icon_ailogo)
        }
            functionInfoType == FunctionInfoType.SIMULTANEOUS_LIVE_NORMAL.ordinal -> {
            //同传
            Pair(R.string.修改普通同传, R.drawable.ic_fun_pt)
        }
            functionInfoType == FunctionInfoType.SIMULTANEOUS_LIVE_CHEAP.ordinal -> {
            //同传
            Pair(R.string.价优同传, R.drawable.ic_fun_jc)
        }
            functionInfoType == FunctionInfoType.SIMULTANEOUS_ASR.ordinal -> {
            //同传
            Pair(R.string.语音识别, R.drawable.ic_fun_yysp)
        }
            functionInfoType == FunctionInfoType.SIMULTANEOUS_SMALL.ordinal -> {
            //同传
            Pair(R.string.小语种, R.drawable.ic_fun_dpl)
        }
            // Mutual translation reuses the cheap simultaneous title and icon, so on screen these
            // two types look identical.
            functionInfoType == FunctionInfoType.SIMULTANEOUS_MUTUAL_TRANSLATION.ordinal -> {
            //同传
            Pair(R.string.价优同传, R.drawable.ic_fun_jc)
        }
            functionInfoType == FunctionInfoType.SIMULTANEOUS_ASR_TRANSLATION.ordinal -> {
            //同传
            Pair(R.string.语音识别价优, R.drawable.ic_fun_yysp_jc)
        }
            functionInfoType == FunctionInfoType.SIMULTANEOUS_BILINGUAL.ordinal -> {
            //双语同传
            Pair(R.string.双语同传, R.drawable.ic_fun_sy)
        }
            // The ACROSS_ branches reuse the resources of the matching SIMULTANEOUS_ branches,
            // except ACROSS_LIVE, which has its own title and icon.
            functionInfoType == FunctionInfoType.ACROSS_LIVE.ordinal -> {
            //看视频
            Pair(R.string.快速同传, R.drawable.ic_fun_gj)
        }
            functionInfoType == FunctionInfoType.ACROSS_LIVE_NORMAL.ordinal -> {
            //看视频
            Pair(R.string.修改普通同传, R.drawable.ic_fun_pt)
        }
            functionInfoType == FunctionInfoType.ACROSS_LIVE_CHEAP.ordinal -> {
            //看视频
            Pair(R.string.价优同传, R.drawable.ic_fun_jc)
        }
            functionInfoType == FunctionInfoType.ACROSS_ASR.ordinal -> {
            //看视频
            Pair(R.string.语音识别, R.drawable.ic_fun_yysp)
        }
            functionInfoType == FunctionInfoType.ACROSS_SMALL.ordinal -> {
            //看视频
            Pair(R.string.小语种, R.drawable.ic_fun_dpl)
        }
            functionInfoType == FunctionInfoType.ACROSS_MUTUAL_TRANSLATION.ordinal -> {
            //看视频
            Pair(R.string.价优同传, R.drawable.ic_fun_jc)
        }
            functionInfoType == FunctionInfoType.ACROSS_ASR_TRANSLATION.ordinal -> {
            //看视频
            Pair(R.string.语音识别价优, R.drawable.ic_fun_yysp_jc)
        }
            functionInfoType == FunctionInfoType.SHORT_MESSAGE.ordinal -> {
            //短信
            Pair(R.string.短信, R.drawable.ic_fun_dx)
        }
            functionInfoType == FunctionInfoType.HISTORY_RECORD.ordinal -> {
            //历史记录
            Pair(R.string.历史记录, R.drawable.ic_fun_lsjl)
        }
            // The video-call types share one title string and differ only by icon; SKYPE and
            // SKYPE_DOMESTIC share both values, so their tiles render identically.
            functionInfoType == FunctionInfoType.VIDEO_CALL_WHATSAPP.ordinal -> {
            //视频通话
            Pair(R.string.视频通话, R.drawable.ic_fun_spth_wp)
        }
        functionInfoType == FunctionInfoType.VIDEO_CALL_WECHAT.ordinal -> {
            //视频通话
            Pair(R.string.视频通话, R.drawable.ic_fun_spth_wx)
        }
        functionInfoType == FunctionInfoType.VIDEO_CALL_FACEBOOK_MESSENGER.ordinal -> {
            //视频通话
            Pair(R.string.视频通话, R.drawable.ic_fun_spth_fb)
        }
        functionInfoType == FunctionInfoType.VIDEO_CALL_LINE.ordinal -> {
            //视频通话
            Pair(R.string.视频通话, R.drawable.ic_fun_lx)
        }
        functionInfoType == FunctionInfoType.VIDEO_CALL_SKYPE.ordinal -> {
            //视频通话
            Pair(R.string.视频通话, R.drawable.ic_fun_spth_sk)
        }
            functionInfoType == FunctionInfoType.VIDEO_CALL_SKYPE_DOMESTIC.ordinal -> {
            //视频通话
            Pair(R.string.视频通话, R.drawable.ic_fun_spth_sk)
        }
            functionInfoType == FunctionInfoType.VIDEO_CALL_TELEGRAM.ordinal -> {
            //视频通话
            Pair(R.string.视频通话, R.drawable.ic_fun_spth_tg)
        }
            // VIDEO_CALL_MORE is the only video-call type with a different title, other_parm.
            functionInfoType == FunctionInfoType.VIDEO_CALL_MORE.ordinal -> {
            //视频通话
            Pair(R.string.other_parm, R.drawable.ic_fun_spth_gd)
        }
            // CALL_TRANSLATE returns exactly the same pair as the else fallback, so an unknown
            // type looks like phone translation.
            functionInfoType == FunctionInfoType.CALL_TRANSLATE.ordinal -> {
            //翻译通话
            Pair(R.string.电话翻译, R.drawable.ic_fun_dhfy)
        }
            else -> Pair(R.string.电话翻译, R.drawable.ic_fun_dhfy)
        }
    }

    /**
     * Returns a subtitle only when AppUtil.languageType equals zh-CN exactly; any other value,
     * such as a bare zh, gives an empty string for every type, and convert then hides the
     * subtitle.
     */
    internal fun getSubTile(functionInfoType: Int): String {
        return if (AppUtil.languageType == "zh-CN") {
            when {
                // The simultaneous types share the class and video-meeting subtitle, except
                // SIMULTANEOUS_ASR, which gets a speech-to-text line instead.
                functionInfoType == FunctionInfoType.SIMULTANEOUS_LIVE.ordinal -> {
                    //同传
                    "上课,视频会议"
                }
                functionInfoType == FunctionInfoType.SIMULTANEOUS_YD.ordinal -> "上课,视频会议"
                functionInfoType == FunctionInfoType.SIMULTANEOUS_LIVE_NORMAL.ordinal -> "上课,视频会议"
                functionInfoType == FunctionInfoType.SIMULTANEOUS_LIVE_CHEAP.ordinal -> "上课,视频会议"
                functionInfoType == FunctionInfoType.SIMULTANEOUS_SMALL.ordinal -> "上课,视频会议"
                functionInfoType == FunctionInfoType.SIMULTANEOUS_MUTUAL_TRANSLATION.ordinal -> "上课,视频会议"
                functionInfoType == FunctionInfoType.SIMULTANEOUS_ASR_TRANSLATION.ordinal -> "上课,视频会议"
                functionInfoType == FunctionInfoType.SIMULTANEOUS_BILINGUAL.ordinal -> {
                    //双语同传
                    "上课,视频会议"
                }
                functionInfoType == FunctionInfoType.SIMULTANEOUS_ASR.ordinal -> "语音转文字"
                functionInfoType == FunctionInfoType.ACROSS_LIVE.ordinal -> {
                    //看视频
                    "看直播,短视频"
                }
                functionInfoType == FunctionInfoType.ACROSS_YD.ordinal -> "看直播,短视频"
                functionInfoType == FunctionInfoType.ACROSS_LIVE_NORMAL.ordinal -> "看直播,短视频"
                functionInfoType == FunctionInfoType.ACROSS_LIVE_CHEAP.ordinal -> "看直播,短视频"
                // Unlike SIMULTANEOUS_ASR, ACROSS_ASR keeps the live-stream and short-video
                // subtitle used by the other ACROSS_ types.
                functionInfoType == FunctionInfoType.ACROSS_ASR.ordinal -> "看直播,短视频"
                functionInfoType == FunctionInfoType.ACROSS_SMALL.ordinal -> "看直播,短视频"
                functionInfoType == FunctionInfoType.ACROSS_MUTUAL_TRANSLATION.ordinal -> "看直播,短视频"
                functionInfoType == FunctionInfoType.ACROSS_ASR_TRANSLATION.ordinal -> "看直播,短视频"
                // Short message, history record, IM chat and unknown types return an empty string,
                // so their tiles show only the title.
                functionInfoType == FunctionInfoType.SHORT_MESSAGE.ordinal -> {
                    //短信

                    ""
                }
                functionInfoType == FunctionInfoType.HISTORY_RECORD.ordinal -> {
                    //历史记录

                    ""
                }
                // Every video-call type, including VIDEO_CALL_MORE, gets this same subtitle text.
                functionInfoType == FunctionInfoType.VIDEO_CALL_WHATSAPP.ordinal -> {
                    //视频通话
                    "Whatsapp/微信等视预通话"
                }
                functionInfoType == FunctionInfoType.VIDEO_CALL_WECHAT.ordinal -> {
                    //视频通话
                    "Whatsapp/微信等视预通话"
                }
                functionInfoType == FunctionInfoType.VIDEO_CALL_FACEBOOK_MESSENGER.ordinal -> {
                    //视频通话
                    "Whatsapp/微信等视预通话"
                }
                functionInfoType == FunctionInfoType.VIDEO_CALL_LINE.ordinal -> {
                    //视频通话
                    "Whatsapp/微信等视预通话"
                }
                functionInfoType == FunctionInfoType.VIDEO_CALL_SKYPE.ordinal -> {
                    //视频通话
                    "Whatsapp/微信等视预通话"
                }
                functionInfoType == FunctionInfoType.VIDEO_CALL_SKYPE_DOMESTIC.ordinal -> {
                    //视频通话
                    "Whatsapp/微信等视预通话"
                }
                functionInfoType == FunctionInfoType.VIDEO_CALL_TELEGRAM.ordinal -> {
                    //视频通话
                    "Whatsapp/微信等视预通话"
                }
                functionInfoType == FunctionInfoType.VIDEO_CALL_MORE.ordinal -> {
                    //视频通话
                    "Whatsapp/微信等视预通话"
                }
                functionInfoType == FunctionInfoType.CALL_TRANSLATE.ordinal -> {
                    //翻译通话
                    "拨打/接听电话"
                }
                functionInfoType == FunctionInfoType.IM_CHAT.ordinal -> {
                    ""
                }
                else -> ""
            }
        } else ""
    }

}
