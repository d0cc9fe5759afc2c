/*
 * Holds a blogger's live-streaming data as LiveData fields that views observe. getBloggerInfo,
 * getFollowed and getLiveHistory each build a closure object from their arguments and this model,
 * then launch it in viewModelScope, so the work stops when the model is cleared. closeLive runs
 * the close call on the IO dispatcher and posts its ok() result to closeLiveSuccess. getLiveInfo
 * does not use LiveData: it suspends and returns the bean to its caller.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mirevel.baiguotong.modules.live.beans.BloggerBean
import com.mirevel.baiguotong.modules.live.beans.BloggerInfoBean
import com.mirevel.baiguotong.modules.live.beans.LiveInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BloggerUserModel(application: Application) : AndroidViewModel(application) {

    var bloggerInfo = MutableLiveData<BloggerInfoBean>()
    var followedBlogger = MutableLiveData<List<BloggerBean>>()
    var followTotalData = MutableLiveData<Int>()
    var liveList = MutableLiveData<List<LiveInfoBean>>()
    var liveTotalData = MutableLiveData<Int>()
    var closeLiveSuccess = MutableLiveData<Boolean>()

    private val mLiveInfo = MutableLiveData<LiveInfoBean?>(null) //目前正在直播的信息
    var getLiveInfo: LiveData<LiveInfoBean?> = mLiveInfo


    fun getBloggerInfo(bloggerId: String) {
        viewModelScope.launch(
            block = BloggerUserModelGetBloggerInfoClosure(
                bloggerId, this@BloggerUserModel
            )
        )
    }

    fun getFollowed(pageNo: Int, isFans: Boolean, uid: String) {
        viewModelScope.launch(
            block = BloggerUserModelGetFollowedClosure(
                uid, isFans, pageNo, this@BloggerUserModel
            )
        )
    }

    fun getLiveHistory(pageNo: Int, bloggerId: String) {
        viewModelScope.launch(
            block = BloggerUserModelGetLiveHistoryClosure(
                bloggerId,
                pageNo, this@BloggerUserModel
            )
        )
    }

    fun closeLive(liveId: Long) {
        viewModelScope.launch {
            val res = withContext(Dispatchers.IO) {
                // When the helper cancels its scope on an empty or 401 code, withContext throws
                // cancellation, so no result is posted to closeLiveSuccess.
                closeLiveApiCall(liveId = liveId)
            }
            closeLiveSuccess.postValue(res.ok())
        }
    }


    /**
     * Returns the response data, which may be null, and never writes mLiveInfo; the closure gets a
     * null context and a map that holds only liveId.
     */
    suspend fun getLiveInfo(liveId: Long): LiveInfoBean? {
        val map = HashMap<String, Any>()
        map["liveId"] = liveId
        val res = withContext(Dispatchers.IO) {
            BloggerUserModelGetLiveInfoApiCallClosure(null, map)(this)
        }
        return res.data
    }

}
