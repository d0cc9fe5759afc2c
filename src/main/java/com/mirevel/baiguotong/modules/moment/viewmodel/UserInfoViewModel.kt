/*
 * Outgoing actions are fastjson objects published over MQTT at QoS 1, which means at-least-once
 * delivery, and no method here waits for a reply. Reads come straight from the local database:
 * posts is a paged Flow and getUserDetail is LiveData, so replies show up as database changes that
 * these streams pick up. uploadPic is the one method that makes an HTTP call: it uploads the file
 * on the IO dispatcher and only then publishes the returned URL over MQTT. The paging size and the
 * requested page size are both 20.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.modules.im.data.FriendListData
import com.mirevel.baiguotong.modules.im.db.FriendDBHelper
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.me.bean.LocalSourceBean
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.moment.model.Post
import com.mirevel.baiguotong.modules.moment.model.UserDetail
import com.mirevel.baiguotong.modules.moment.ui.UserInfoActivity
import java.io.File
import java.net.URLEncoder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * A user's profile page: the posts and counters arrive over MQTT (/posts/getPostsInfo) into the
 * local database, stored under UserInfoActivity.SHOW_MODULE_ID, and are read back from there.
 */
class UserInfoViewModel @Inject constructor(private val savedStateHandle: SavedStateHandle) :
    BaseViewModel() {

    fun posts(postUid: Long): Flow<PagingData<Post>> {
        // The lambda builds a fresh PagingSource each time the Pager asks for one, for example
        // after the data is invalidated.
        return Pager(PagingConfig(pageSize = 20)) {
            DatabaseManager.db.getPostDao().getPostsByUidInUserInfo(postUid, UserInfoActivity.SHOW_MODULE_ID)
        }.flow
    }

    fun getUserDetail(postUid: Long): LiveData<UserDetail?> {
        // The !! throws if the DAO returns no LiveData; the LiveData's value itself may still be
        // null until a detail row exists.
        return DatabaseManager.db.getUserDetailDao().getUserDetail(postUid.toString())!!
    }

    fun getPostList(pageNo: Int, postUid: Long) {
        val json = JSONObject()
        json["pageNo"] = pageNo
        json["pageSize"] = 20
        // The uid is sent as a string, while pageNo and pageSize are sent as numbers.
        json["postsUid"] = postUid.toString()
        MQTTHelper.getInstance().pub(json.toJSONString(), "/posts/getPostsInfo", 1)
    }

    fun like(sequenceId: Long) {
        val json = JSONObject()
        json["sequenceId"] = sequenceId
        json["type"] = 0
        MQTTHelper.getInstance().pub(json.toJSONString(), "/posts/comment", 1)
    }

    fun translate(post: Post) {
        // Already translated posts are skipped; both a null and an empty translation count as
        // missing and trigger a request.
        if (!post.translation.isNullOrEmpty()) return
        val json = JSONObject()
        json["sequenceId"] = post.sequenceId
        MQTTHelper.getInstance().pub(json.toJSONString(), "/posts/postsTranslation", 1)
    }

    fun translateAudio(sequenceId: Long) {
        val json = JSONObject()
        json["sequenceId"] = sequenceId
        MQTTHelper.getInstance().pub(json.toJSONString(), "/posts/postsAudioTranslation", 1)
    }

    /** Follows the user whose page this is; the button is shown only while not following. */
    fun following(postUid: Long) {
        val json = JSONObject()
        json["postsUid"] = postUid.toString()
        json["type"] = "1"
        MQTTHelper.getInstance().pub(json.toJSONString(), "/posts/focus", 1)
    }

    /** The friend entry for friendId, or null after sending them a friend request. */
    fun isFriend(friendId: String): FriendListData? {
        // The local friend table is checked first; no network lookup happens here.
        val friend = FriendDBHelper.getInstance().queryById(friendId)
        // A request is sent only for an unknown, non-empty id; for example, an empty id returns
        // null and publishes nothing.
        if (friend == null && friendId.isNotEmpty()) {
            val json = JSONObject()
            json["friendId"] = friendId
            MQTTHelper.getInstance().pub(json.toJSONString(), "/friend/addFriend", 1)
        }
        return friend
    }

    fun collect(post: Post) {
        val json = JSONObject()
        json["sequenceId"] = post.sequenceId
        // Chooses the request from the post's current state: "0" when it is already collected, "1"
        // when it is not.
        json["type"] = if (post.collect) "0" else "1"
        MQTTHelper.getInstance().pub(json.toJSONString(), "/posts/setPostsCollect", 1)
    }

    fun stickTop(sequenceId: Long, type: Long) {
        val json = JSONObject()
        json["sequenceId"] = sequenceId
        // Any positive type gives "0" (for example 3 → "0"), and zero or a negative type gives
        // "1".
        json["type"] = if (type > 0) "0" else "1"
        MQTTHelper.getInstance().pub(json.toJSONString(), "/posts/postsStick", 1)
    }

    fun deletePost(post: Post) {
        val json = JSONObject()
        json["sequenceId"] = post.sequenceId
        MQTTHelper.getInstance().pub(json.toJSONString(), "/posts/delPosts", 1)
    }

    /** Uploads the picked picture and makes it the page's background (/posts/setPostsBackground). */
    fun uploadPic(source: LocalSourceBean) {
        // Returns silently when there is no path or the path is not a regular file, such as a
        // directory or a missing file; no loading indicator is shown in that case.
        val path = source.sourceUrl ?: return
        val file = File(path)
        if (!file.isFile) return
        viewModelScope.launch {
            showLoading()
            val result: ResponseResult<String> = withContext(Dispatchers.IO) {
                try {
                    // The body is always labelled image/png, whatever the file's actual format.
                    val body = file.asRequestBody("image/png".toMediaTypeOrNull())
                    // The file name is URL-encoded as UTF-8 in the form part; the current time in
                    // milliseconds and "img" go as plain-text parts.
                    Api.get().uploadSingleFile(
                        MultipartBody.Part.createFormData("file", URLEncoder.encode(file.name, "UTF-8"), body),
                        System.currentTimeMillis().toString().toRequestBody("text/plain".toMediaTypeOrNull()),
                        "img".toRequestBody("text/plain".toMediaTypeOrNull())
                    )
                } catch (e: Throwable) {
                    // Failures become a ResponseResult instead of throwing, so hideLoading always
                    // runs afterwards.
                    ApiException.build(e).toResponse()
                }
            }
            hideLoading()
            val url = result.data
            // Publishes only when the response has data and the URL is non-empty; otherwise the
            // error is shown with msg, or with an empty string if msg is null.
            if (result.okData() && !url.isNullOrEmpty()) {
                val json = JSONObject()
                json["background"] = url
                MQTTHelper.getInstance().pub(json.toJSONString(), "/posts/setPostsBackground", 1)
            } else {
                showError(result.msg ?: "")
            }
        }
    }
}
