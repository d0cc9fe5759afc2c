/*
 * Holds isUpLoadSuccess as observable LiveData. upFileLoad launches its work in viewModelScope, so
 * that work is cancelled when the view model is cleared.
 */
package com.mirevel.baiguotong.modules.ocr

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mirevel.baiguotong.modules.base.BaseViewModel
import kotlinx.coroutines.launch

class OcrViewModel : BaseViewModel() {

    val isUpLoadSuccess = MutableLiveData<Boolean>()

    fun upFileLoad(filePath: String) {
        viewModelScope.launch {
            val loadFileParams = HashMap<String, Any?>()
        }
    }
}
