package com.mirevel.baiguotong.modules.im.ui.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.im.db.SupportData
import com.mirevel.baiguotong.modules.im.db.SupportMsgDBHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Search of the stored support chat: list holds the messages whose text contains the keyword (all
 * of them for an empty keyword), oldest first.
 */
class SupportHistoryViewModel : BaseViewModel() {
    val list = MutableLiveData<MutableList<SupportData>?>()

    fun getSupport(keyWord: String) {
        viewModelScope.launch(Dispatchers.IO) {
            list.postValue(SupportMsgDBHelper.getInstance().queryKeyMsg(keyWord)?.toMutableList())
        }
    }
}
