/*
 * Coroutine body that, on the main thread, updates the activity's current position and posts a
 * handler message. A selectId of -1 takes the given position directly. Otherwise the adapter rows
 * are scanned for that id; on a match, playback is paused if running and a message chosen by
 * isListen is posted. When no row matches, only the loading indicator is hidden.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CloudRecordDetailActivityMovePositionClosure(
    private val selectId: Long,
    private val activity: CloudRecordDetailActivity,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            with(activity) {
                if (selectId == -1L) {
                    currentPosition = position
                    mHandler.sendEmptyMessage(MMKVConstant.constant_2)
                } else {
                    // 更新播放位置
                    recordDetailAdapter.data.forEachIndexed { index, recordDetail ->
                        if (recordDetail.id == selectId) {
                            currentPosition = index
                            if (audioPlayer?.isPlaying() == true) {
                                audioPlayer?.pause()
                                binding.ibPlay.setImageResource(R.drawable.ic_player_start)
                                isPlaying = false
                            }
                            if (isListen) {
                                mHandler.sendEmptyMessage(MMKVConstant.constant_3)
                            } else {
                                mHandler.sendEmptyMessage(MMKVConstant.constant_2)
                            }
                            // Leaves at the first match, so later rows with the same id are
                            // ignored and hideLoading below is skipped.
                            return@withContext
                        }
                    }

                    vm.hideLoading()
                }
            }
        }
    }
}
