/*
 * Loads the messages of one record from a database helper on the IO dispatcher and posts them to a
 * LiveData list. Export repeats that query, writes every message as a text block into a new
 * timestamped file, and returns the file through a fresh LiveData. Both run in viewModelScope, so
 * the work stops when the view model is cleared.
 */
package com.mirevel.baiguotong.modules.im.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mirevel.baiguotong.modules.im.db.AudioVideoMsgDBHelper
import com.mirevel.baiguotong.modules.im.enity.AudioVideoMsg
import com.mirevel.baiguotong.modules.moment.viewmodel.BaseViewModel
import com.mirevel.baiguotong.utils.DateUtil
import java.io.File
import java.io.FileWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioVideoMsgViewModel : BaseViewModel() {

    /**
     * Written only with postValue, because writes happen on the IO dispatcher, where setValue is
     * not allowed.
     */
    private val mutableMsgList = MutableLiveData<List<AudioVideoMsg>>()
    val msgList: LiveData<List<AudioVideoMsg>>
        get() = mutableMsgList

    fun queryMsgById(recordId: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val listAudioVideoMsg = AudioVideoMsgDBHelper.getInstance().queryMsgById(recordId)
                mutableMsgList.postValue(listAudioVideoMsg)
            }
        }
    }

    /**
     * Returns at once. The caller observes the result, which gets a value only if writing succeeds
     * and stays empty on failure.
     */
    fun export(recordId: String, filePath: String): LiveData<File> {
        val succeed = MutableLiveData<File>()
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val listAudioVideoMsg = AudioVideoMsgDBHelper.getInstance().queryMsgById(recordId)
                mutableMsgList.postValue(listAudioVideoMsg)
                try {
                    // Named with the current millisecond time, e.g. chat_1700000000000.txt, so
                    // repeated exports normally get distinct names.
                    val file = File(filePath, "chat_${System.currentTimeMillis()}.txt")
                    FileWriter(file).use { fileWriter ->
                    listAudioVideoMsg.forEach {
                        fileWriter.write(DateUtil.stampToDateDetail(it.message_time) + "\n")
                        fileWriter.write(it.content + "\n")
                        // A block is the time, the content, any non-empty translations, then a
                        // blank separator line.
                        if (!it.translation.isNullOrEmpty()) {
                            fileWriter.write(it.translation + "\n")
                        }
                        if (!it.translationEn.isNullOrEmpty()) {
                            fileWriter.write(it.translationEn + "\n")
                        }
                        fileWriter.write("\n")
                    }
                    }
                    // Publish the exported file on the main thread
                    withContext(Dispatchers.Main) {
                        succeed.value = file
                    }
                } catch (e: Exception) {
                    // Any failure, such as a missing directory, is only logged.
                    e.printStackTrace()
                }
            }
        }
        return succeed
    }
}
