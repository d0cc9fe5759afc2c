/*
 * Reads a post and its comments from the local database and turns each user action on them into a
 * JSON message published over MQTT on a /posts/ topic. Reads return LiveData or a paged Flow.
 * Actions return nothing and change no local data here, so the screen sees results only through
 * those reads. Like, comment and reply share one topic and differ by type 0, 1 and 2. Post and
 * comment translation also share a topic and differ by which id key they send.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.moment.model.Comment
import com.mirevel.baiguotong.modules.moment.model.Post
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class PostDetailViewModel @Inject constructor(private val saveStateHandle: SavedStateHandle) :
    BaseViewModel() {

    /**
     * This overload also filters by showModuleId. The other overload matches on sequenceId alone.
     */
    fun getPostById(sequenceId: Long, showModuleId: Int): LiveData<Post> {
        return DatabaseManager.db.getPostDao().getPostByIdAndShowId(sequenceId, showModuleId)
    }

    fun getPostById(sequenceId: Long): LiveData<Post> {
        return DatabaseManager.db.getPostDao().getPostByIdAndShowId(sequenceId)
    }

    /**
     * Pages of 30 from the local comment table. No cachedIn is applied, so each call builds a new
     * Pager that starts from the first page.
     */
    fun getCommentList(sequenceId: Long): Flow<PagingData<Comment>> {
        return Pager(
            config = PagingConfig(30),
            pagingSourceFactory = {
                return@Pager DatabaseManager.db.getCommentDao().getCommentList(sequenceId)
            }
        ).flow
    }

    /**
     * Type 0 on the shared comment topic marks a like, so no message text is sent.
     */
    fun like(sequenceId: Long) {
        val params = JSONObject().apply {
            put("sequenceId", sequenceId)
            put("type", 0)
        }
        val message = params.toJSONString()
        MQTTHelper.getInstance().pub(message, "/posts/comment", 1)

    }

    fun comment(sequenceId: Long, message: String, media: String) {
        val params = JSONObject().apply {
            put("sequenceId", sequenceId)
            put("message", message)
            put("media", media)
            put("type", 1)
        }
        val message = params.toJSONString()
        MQTTHelper.getInstance().pub(message, "/posts/comment", 1)
    }

    /**
     * replyName is left out of the JSON when it is null rather than sent as null. replyUid goes
     * out as a string, and type 2 marks a reply.
     */
    fun commentReply(sequenceId: Long, message: String, media: String, replyName: String?, replyUid: Long) {
        val params = JSONObject().apply {
            put("sequenceId", sequenceId)
            put("message", message)
            put("media", media)
            replyName?.let {
                put("replyName", replyName)
            }
            put("replyUid", replyUid.toString())
            put("type", 2)

        }
        val message = params.toJSONString()
        MQTTHelper.getInstance().pub(message, "/posts/comment", 1)
    }

    /**
     * Asks the server for one page of sub-comments. Nothing is returned here.
     */
    fun subCommentList(sequenceId: Long, pageNo: Int, pageSize: Int) {
        val params = JSONObject().apply {
            put("sequenceId", sequenceId)
            put("pageNo", pageNo)
            put("pageSize", pageSize)
        }
        val message = params.toJSONString()
        MQTTHelper.getInstance().pub(message, "/posts/getCommentList", 1)
    }

    /**
     * Stops for a null comment or one that already has a non-empty translation. A translation that
     * is an empty string still counts as untranslated and is requested.
     */
    fun translate(comment: Comment?) {
        if (comment == null) return
        if ((comment.translation?.length ?: 0) > 0) return
        val params = JSONObject().apply {
            // Only commentId is sent. translatePost uses the same topic with sequenceId instead,
            // and that is how the two requests differ.
            put("commentId", comment.id)
        }
        val message = params.toJSONString()
        MQTTHelper.getInstance().pub(message, "/posts/postsTranslation", 1)
    }

    fun stickTop(sequenceId: Long, type: Long) {
        val params = JSONObject().apply {
            put("sequenceId", sequenceId)
            // type is read as the current pinned state and inverted. Any positive value sends "0",
            // and 0 or a negative value sends "1". For example, 1 sends "0".
            put("type", if (type > 0) "0" else "1")
        }
        val message = params.toJSONString()
        MQTTHelper.getInstance().pub(message, "/posts/postsStick", 1)
    }

    fun deletePost(post: Post) {
        val params = JSONObject().apply {
            put("sequenceId", post.sequenceId)
        }
        val message = params.toJSONString()
        MQTTHelper.getInstance().pub(message, "/posts/delPosts", 1)
    }

    fun deleteComment(comment: Comment) {
        val params = JSONObject().apply {
            put("sequenceId", comment.sequenceId)
            put("commentId", comment.id)
        }
        val message = params.toJSONString()
        MQTTHelper.getInstance().pub(message, "/posts/delComment", 1)
    }

    fun translatePost(post: Post) {
        val params = JSONObject().apply {
            put("sequenceId", post.sequenceId)
        }
        val message = params.toJSONString()
        MQTTHelper.getInstance().pub(message, "/posts/postsTranslation", 1)
    }

    fun getPostsByIdFromServer(sequenceId: Long) {
        val params = JSONObject().apply {
            put("sequenceId", sequenceId)
        }
        val message = params.toJSONString()
        MQTTHelper.getInstance().pub(message, "/posts/getPostsById", 1)
    }

    fun collect(post: Post) {
        val params = JSONObject().apply {
            put("sequenceId", post.sequenceId)
            // Toggles the saved state: a post already collected sends "0", otherwise "1".
            put("type",if (post.collect)"0" else "1")
        }
        val message = params.toJSONString()
        MQTTHelper.getInstance().pub(message, "/posts/setPostsCollect", 1)
    }
    fun openTranslation(post: Post) {
        val params = JSONObject().apply {
            put("sequenceId", post.sequenceId)
            // Sends the negated flag as a JSON boolean, unlike the string flags used elsewhere.
            put("openTranslation",!post.openTranslation)
        }
        val message = params.toJSONString()
        MQTTHelper.getInstance().pub(message, "/posts/setOpenTranslation", 1)
    }

}
