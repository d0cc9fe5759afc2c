/*
 * Drives an AI chat screen: each send builds a user message and a robot placeholder shown as
 * "...", saves them through chatGptDao, and passes the network work to closure objects run through
 * the base class helpers doActionInIO and post, or launched directly on viewModelScope. canEdit is
 * posted false when a send starts, and the post-based sends post it back to true in their last
 * callback. History and keyword search come out as paging flows, while the model list and payment
 * tokens go into LiveData. A rendezvous channel feeds a flow that paces its items by 150 ms.
 */
package com.mirevel.baiguotong.modules.chatgpt.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.summary.bean.ChatModelTypeBean
import com.mirevel.baiguotong.room_db.chatgpt.ChatGptMsg
import com.mirevel.baiguotong.socket.net.HeaderInterceptor
import com.mirevel.baiguotong.socket.net.TokenInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit

class ChatGptViewModel : BaseViewModel() {

    /**
     * Exposed read-only through clientToken(); getClientToken writes it with .value, which is
     * valid because viewModelScope.launch without a dispatcher resumes on the main thread.
     */
    private val myClientToKen = MutableLiveData<String>()
    var braintreeClientToke = MutableLiveData<String>()

    internal var tag = "CGVM"
    /**
     * Observers must handle null, which is posted on a failed call and on a response whose
     * okData() is false.
     */
    var list = MutableLiveData<List<ChatModelTypeBean>>()
    var errorCode = MutableLiveData<String>()

    /**
     * The setter turns null into an empty string, so assigning null and then reading gives "" and
     * never null.
     */
    var sessionId: String? = ""
        set(value) { field = value ?: "" }

    /**
     * OkHttp runs application interceptors in the order they were added, so HeaderInterceptor sees
     * each request before TokenInterceptor.
     */
    internal val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(100, TimeUnit.SECONDS)
        .addInterceptor(HeaderInterceptor())
        .addInterceptor(TokenInterceptor())
        .readTimeout(2, TimeUnit.MINUTES)
        .build()

    /**
     * Has no buffer, so a sender suspends until the loop in seeFlow takes the item.
     */
    private val channel = Channel<String>()

    // Re-emits channel items with a 150 ms pause between them
    private var seeFlow = flow {
        // The loop ends only when the channel is closed. Each item waits 150 ms before it goes
        // downstream, so three items sent together arrive about 150, 300 and 450 ms later.
        for (tem in channel) {
            delay(150)
            emit(tem)
        }
    }.buffer(Channel.UNLIMITED).flowOn(Dispatchers.IO)

    fun clientToken(): LiveData<String> = myClientToKen

    fun addNewChat(chatType: Int) {
        doActionInIO(ChatGptViewModelAddNewChatClosure(chatType))
    }

    /**
     * Each call builds a new Pager with no initial key, loading 30 rows per page. The closure is
     * the factory Pager calls whenever it needs a new paging source.
     */
    fun getMsgList(chatType: Int): Flow<PagingData<ChatGptMsg>> = Pager(PagingConfig(pageSize = 30), null, ChatGptViewModelGetMsgListClosure(chatType)).flow

    fun start() {
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels the handler for one item if a newer item arrives first.
            // Calling start twice would create two collectors, and each channel item would reach
            // only one of them.
            seeFlow.collectLatest(ChatGptViewModelStartLogClosure(this@ChatGptViewModel))
        }
    }

    fun getListMode() {
        doActionInIO {
            try {
                // Runs the list-mode API closure on IO, and the surrounding try turns any
                // exception into a null list.
                val responseResult = withContext(Dispatchers.IO, ChatGptViewModelGetListModeApiCallClosure(null))
                if (responseResult.okData()) {
                    list.postValue(responseResult.data)
                } else {
                    list.postValue(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                list.postValue(null)
            }
        }
    }

    internal var canEdit = MutableLiveData<Boolean>()

    /**
     * This is the same object as canEdit under a read-only type, so observers see every value
     * posted to canEdit.
     */
    var isCanEdit = canEdit as LiveData<Boolean>

    fun sendMsgAi(content: String, chatType: Int, currentModel: String){
        // Item type 1 marks the user's message and 0 the robot's, as in initChatMsg. The robot
        // text stays "..." until a reply closure changes it.
        val userMsg = ChatGptMsg(1)
        userMsg.source = content
        userMsg.id = 0
        userMsg.chatType = chatType
        userMsg.timeStamp = System.currentTimeMillis()
        userMsg.msgState = 0

        val robotMsg = ChatGptMsg(0)
        robotMsg.source = "..."
        robotMsg.id = 0
        robotMsg.chatType = chatType
        robotMsg.timeStamp = System.currentTimeMillis()
        robotMsg.msgState = 0
        doActionInIO {
            canEdit.postValue(false)
            // Both rows start with id 0, and each takes the id returned by its insert.
            val id = DatabaseManager.db.chatGptDao.insert(userMsg)
            userMsg.id = id.toInt()
            val roId = DatabaseManager.db.chatGptDao.insert(robotMsg)
            robotMsg.id = roId.toInt()
        }
        // Starts right after scheduling the inserts, without waiting for them. A null success
        // result is ignored, errors go to the error closure together with the user message, and
        // the last callback re-enables editing.
        post(
            ChatGptViewModelSendMsgAiRequestClosure(content, currentModel),
            { t ->
                t?.let {
                    doActionInIO(ChatGptViewModelSendMsgAiReplyClosure(robotMsg, it, userMsg, this))
                }
            },
            { errorMsg -> doActionInIO(ChatGptViewModelSendMsgAiErrorClosure(userMsg, errorMsg, this)) },
            {
                canEdit.postValue(true)
            }
        )
    }

    fun sendMsg(content: String, currentModel: String, chatType: Int) {
        val userMsg = initChatMsg(content, 1, chatType)

        val robotMsg = initChatMsg("...", 0, chatType)
        Log.d(tag, "发送-->sessionId==$sessionId")

        canEdit.postValue(false)
        doActionInIO(ChatGptViewModelSendMsgClosure(userMsg, robotMsg))
        // A new buffer and deque are made for each send, so two sends never share partial reply
        // text.
        val msgTemp = StringBuilder()
        val store = LinkedBlockingDeque<String>()
        canEdit.postValue(false)
        // Streams on IO inside viewModelScope, so leaving the screen cancels the stream.
        // sendFiveAndFlow routes its stream through doActionInIO instead.
        viewModelScope.launch(
            Dispatchers.IO,
            block = ChatGptViewModelSendMsgStreamClosure(content, currentModel, this@ChatGptViewModel, true, store, msgTemp, robotMsg, userMsg)
        )

    }
    /**
     * Works like sendMsgAi, except that the request closure also receives this view model.
     */
    fun senFiveIM(content: String, chatType: Int, currentModel: String){
        val userMsg = ChatGptMsg(1)
        userMsg.source = content
        userMsg.id = 0
        userMsg.chatType = chatType
        userMsg.timeStamp = System.currentTimeMillis()
        userMsg.msgState = 0

        val robotMsg = ChatGptMsg(0)
        robotMsg.source = "..."
        robotMsg.id = 0
        robotMsg.chatType = chatType
        robotMsg.timeStamp = System.currentTimeMillis()
        robotMsg.msgState = 0
        Log.d("聊天返回数据", "sessionId==$sessionId")
        doActionInIO {
            canEdit.postValue(false)
            val id = DatabaseManager.db.chatGptDao.insert(userMsg)
            userMsg.id = id.toInt()
            val roId = DatabaseManager.db.chatGptDao.insert(robotMsg)
            robotMsg.id = roId.toInt()
        }
        post(
           ChatGptViewModelSenFiveIMRequestClosure(content, currentModel, this),
            { t ->
                t?.let {
                    doActionInIO(ChatGptViewModelSenFiveIMReplyClosure(this, it, robotMsg, userMsg))
                }
            },
            { errorMsg -> doActionInIO(ChatGptViewModelSenFiveIMErrorClosure(userMsg, errorMsg, this)) },
            {
                canEdit.postValue(true)
            }
        )
    }

    fun sendFiveAndFlow(content: String, currentModel: String, chatType: Int) {
        val userMsg = initChatMsg(content, 1, chatType)

        val robotMsg = initChatMsg("...", 0, chatType)
        Log.d(tag, "发送-->sessionId==$sessionId")

        canEdit.postValue(false)

        doActionInIO(ChatGptViewModelSendFiveAndFlowClosure(userMsg, robotMsg))
        val msgTemp = StringBuilder()
        val store = LinkedBlockingDeque<String>()

        // Receives the same message objects that the insert closure above uses.
        doActionInIO(ChatGptViewModelSendFiveAndFlowStreamClosure(content, currentModel, this@ChatGptViewModel, true, store, msgTemp, robotMsg, userMsg))
    }

    private fun initChatMsg(content: String, itemType: Int, chatType: Int): ChatGptMsg {
        val chatMsg = ChatGptMsg(itemType)
        chatMsg.source = content
        chatMsg.id = 0
        chatMsg.chatType = chatType
        // Assigns recordsId to itself, so it keeps whatever value the constructor gave it.
        chatMsg.recordsId = chatMsg.recordsId
        chatMsg.timeStamp = System.currentTimeMillis()
        chatMsg.msgState = 0
        // Unlike the messages built by hand in sendMsgAi and senFiveIM, these messages also reset
        // finalSource.
        chatMsg.finalSource = 0
        return chatMsg
    }

    /**
     * Builds a new Pager for each search, loading 10 rows per page.
     */
    fun getKeyWord(chatType: Int, keyWord: String): Flow<PagingData<ChatGptMsg>> = Pager(PagingConfig(pageSize = 10), null, ChatGptViewModelGetKeyWordClosure(chatType, keyWord)).flow

    fun getClientToken() {
        viewModelScope.launch {
            try {
                // The request closure receives an empty map.
                val clientGptDto = HashMap<String, Any>()
                val responseResult = withContext(
                    Dispatchers.IO,
                    ChatGptViewModelGetClientTokenApiCallClosure(null, clientGptDto)
                )
                val token = responseResult.data
                // A null token leaves the LiveData unchanged, so observers keep any earlier token.
                token?.let {
                    myClientToKen.value = it
                }
                Log.d("TAG", "getClientToken: $responseResult")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getBraintreeClientToken() {
        viewModelScope.launch {
            try {
                val clientGptDto = HashMap<String, Any>()
                val responseResult = withContext(
                    Dispatchers.IO,
                    ChatGptViewModelGetBraintreeClientTokenApiCallClosure(null, clientGptDto)
                )
                val token = responseResult.data
                token?.let {
                    // Uses postValue, while getClientToken uses .value; both reach observers on
                    // the main thread.
                    braintreeClientToke.postValue(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
