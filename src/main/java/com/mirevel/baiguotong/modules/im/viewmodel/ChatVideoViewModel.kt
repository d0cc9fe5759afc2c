package com.mirevel.baiguotong.modules.im.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.im.data.FriendListData
import com.mirevel.baiguotong.modules.im.db.FriendDBHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The friends that can be invited into a group video call (type "1" entries of the friend list).
 */
class ChatVideoViewModel : BaseViewModel() {
    val listFriend = MutableLiveData<List<FriendListData>?>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            listFriend.postValue(FriendDBHelper.getInstance().listDataList.filter { "1" == it.type })
        }
    }
}
