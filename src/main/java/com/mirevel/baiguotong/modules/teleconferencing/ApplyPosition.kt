/*
 * Runs on the main thread to point the record detail screen at a position and queue a handler
 * message. With selectId -1 the given position is used as is. Otherwise the adapter list is
 * searched for the matching id, any playing audio is paused, and the message sent depends on
 * isListen.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RecordDetailActivity.applyPosition(selectId: Long, position: Int) {
    withContext(Dispatchers.Main) {
        // -1 means there is no id to look up, so the caller's index is taken directly.
        if (selectId == -1L) {
            currentPosition = position
            mHandler.sendEmptyMessage(MMKVConstant.constant_2)
            return@withContext
        }
        recordDetailAdapter.data.forEachIndexed { index, rec ->
            if (rec.id == selectId) {
                currentPosition = index
                audioPlayer?.let {
                    if (it.isPlaying) {
                        it.pause()
                        binding.ibPlay.setImageResource(R.drawable.ic_player_start)
                        isPlaying = false
                    }
                }
                if (isListen) {
                    mHandler.sendEmptyMessage(MMKVConstant.constant_3)
                } else {
                    mHandler.sendEmptyMessage(MMKVConstant.constant_2)
                }
                return@withContext
            }
        }
        vm.hideLoading()
    }
}
