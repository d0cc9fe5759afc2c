/*
 * Builds the capture menu's entry list for one of three modes. It posts the list to the view
 * model's itemList, then passes the same list and the explain text to getPriceWithService. isAsr
 * is checked before isAcross, so when both are true the ASR list wins. LoginManage's VIP state
 * decides where the MUTUAL_TRANSLATION entry sits, and isBusinessAccount drops the -11 entry. The
 * order in which entries are added is the order of the list.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.modules.simultaneous.bean.HistoryItem
import com.mirevel.baiguotong.modules.translate.manager.base.LxService

import kotlinx.coroutines.CoroutineScope

internal class CaptureMenuViewModelCreateHistoryItemListClosure(
    private val isAsr: Boolean,
    private val isAcross: Boolean,
    private val isBusinessAccount: Boolean,
    private val model: CaptureMenuViewModel,
    private val explain: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val list: MutableList<HistoryItem> = ArrayList()
        // ASR mode always yields exactly three entries, with no VIP or business-account check.
        if (isAsr) {
            // 语音识别
            list.add(
                HistoryItem(LxService.ASR.id(), R.string.语音识别高精, R.drawable.icon_asr)
            )
            list.add(
                HistoryItem(
                    LxService.ASR_TRANSLATION.id(),
                    R.string.语音识别价优,
                    R.drawable.icon_moon_asr
                )
            )
            list.add(HistoryItem(-10, R.string.历史记录, R.drawable.icon_live_record))
        } else if (isAcross) {
            // MUTUAL_TRANSLATION goes first for VIP users and after MINOR_LANGUAGE otherwise. The
            // two conditions are exact opposites, so it is added exactly once. Example: a non-VIP
            // business account gets LIVE, LIVE_NORMAL, MINOR_LANGUAGE, MUTUAL_TRANSLATION, -10,
            // -12, which is six items.
            if (LoginManage.isVipUser()) {
                list.add(
                    HistoryItem(
                        LxService.MUTUAL_TRANSLATION.id(),
                        R.string.价优同传,
                        R.drawable.icon_moon_translation
                    )
                )
            }
            list.add(
                HistoryItem(LxService.LIVE.id(), R.string.快速同传, R.drawable.icon_simul_nor)
            )
            list.add(
                HistoryItem(LxService.LIVE_NORMAL.id(), R.string.修改普通同传, R.drawable.icon_fast_simul)
            )
            list.add(
                HistoryItem(
                    LxService.MINOR_LANGUAGE.id(), R.string.小语种, R.drawable.icon_minor_languages
                )
            )
            if (!LoginManage.isVipUser()) {
                list.add(
                    HistoryItem(
                        LxService.MUTUAL_TRANSLATION.id(),
                        R.string.价优同传,
                        R.drawable.icon_moon_translation
                    )
                )
            }
            list.add(HistoryItem(-10, R.string.历史记录, R.drawable.icon_live_record))
            // The -11 entry is skipped for business accounts, here and in the default branch.
            if (!isBusinessAccount){
                list.add(
                    HistoryItem(-11, R.string.套餐充值, R.drawable.icon_package_recharge)
                )
            }
            // The -12 entry is added only in this branch, whatever the account type.
            list.add(HistoryItem(-12, R.string.演示视频, R.drawable.icon_video_demo))
        } else {
            // SVIP users also count here, and the later check is the negation of this one. So a
            // VIP, non-business account gets MUTUAL_TRANSLATION, AI_TRANSLATE, LIVE, LIVE_NORMAL,
            // BILINGUAL, -10, -11, which is seven items.
            if (LoginManage.isVipUser() || LoginManage.isSVipUser()) {
                list.add(
                    HistoryItem(
                        LxService.MUTUAL_TRANSLATION.id(),
                        R.string.价优同传,
                        R.drawable.icon_moon_translation
                    )
                )
            }
            list.add(
                HistoryItem(LxService.AI_TRANSLATE.id(), R.string.AI同传, R.drawable.icon_ai_tran)
            )
            list.add(
                HistoryItem(LxService.LIVE.id(), R.string.快速同传, R.drawable.icon_simul_nor)
            )
            list.add(
                HistoryItem(LxService.LIVE_NORMAL.id(), R.string.修改普通同传, R.drawable.icon_fast_simul)
            )
            list.add(
                HistoryItem(LxService.BILINGUAL.id(), R.string.双语同传, R.drawable.icon_bilingual)
            )
            if (!LoginManage.isVipUser() && !LoginManage.isSVipUser()) {
                list.add(
                    HistoryItem(
                        LxService.MUTUAL_TRANSLATION.id(),
                        R.string.价优同传,
                        R.drawable.icon_moon_translation
                    )
                )
            }

            list.add(HistoryItem(-10, R.string.历史记录, R.drawable.icon_live_record))
            if (!isBusinessAccount){
                list.add(
                    HistoryItem(-11, R.string.套餐充值, R.drawable.icon_package_recharge)
                )
            }
        }
        // postValue queues the list for observers instead of setting it at once. The very same
        // list instance is then handed to getPriceWithService.
        model.itemList.postValue(list)
        model.getPriceWithService(list, explain)
    }

}
