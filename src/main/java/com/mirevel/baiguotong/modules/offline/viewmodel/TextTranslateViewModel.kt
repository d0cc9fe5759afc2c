/*
 * Runs offline text translation: one OfflineText translator is built for the current language pair
 * and rebuilt under a mutex whenever the pair changes. Typed input is translated live into Compose
 * state. showTarget saves a finished translation as an OfflineTextResult row, and copy, share,
 * collect and speech act on that saved result. Paged flows list saved results for the current
 * pair. A separate group of LiveData-backed methods manages another text-translate history table,
 * capped at 200 loaded entries.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.offline.model.OfflineTextResult
import com.mirevel.baiguotong.room_db.text_translate.TextTranslateBean
import com.mirevel.baiguotong.utils.SystemUtil

import common.velmevel.translate.base.BaseRequest
import common.velmevel.translate.base.ITranslate
import common.velmevel.translate.base.TzService

import java.util.concurrent.LinkedBlockingDeque

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import velmevel.offline.translate.OfflineText

class TextTranslateViewModel : BaseOfflineVM() {

    /**
     * Null between a release and the next rebuild, so translations made in that window return
     * null.
     */
    private var textTranslate: OfflineText? = null
    /**
     * Serializes rebuild, release and translateTextSync, so a translation never runs on a
     * translator that is being released.
     */
    private val translatorLock = Mutex()


    fun playTarget() {
        // Speaks the saved result's target with its id as the key; does nothing when no result is
        // saved or ttsTranslate is null.
        _offlineTextResult.value?.let { ttsTranslate?.translateTts(it.id.toString(), it.target.toString()) }
    }

    /**
     * The language codes are read each time a paging source is created, so a refreshed source
     * follows the pair current at that moment; differs from getHistoryList only by passing true to
     * getAll.
     */
    fun getCollect(): Flow<PagingData<OfflineTextResult>> = Pager(
        config = PagingConfig(
            pageSize = 20
        ),
        pagingSourceFactory = {
            CommonDbManager.db.offlineTextResultDao.getAll(lanFrom.value!!.code, lanTo.value!!.code, true)
        }
    ).flow

    fun getHistoryList(): Flow<PagingData<OfflineTextResult>> =
        Pager(
            config = PagingConfig(
                pageSize = 20
            ),
            pagingSourceFactory = {
                CommonDbManager.db.offlineTextResultDao.getAll(lanFrom.value!!.code, lanTo.value!!.code, false)
            }
        ).flow

    init {
        // mService is set before initTranslate so the service type is in place when the first
        // translator is built.
        mService = TzService.TEXT_OFFLINE
        initTranslate()
    }

    private fun initTranslate() {
        doActionInIO {
            // Any previous translator is released inside the lock before a new one is created, so
            // two are never held at once.
            translatorLock.withLock {
                textTranslate?.releaseTranslator()
                textTranslate = null

                textTranslate = OfflineText()
                val request = BaseRequest().apply {
                    lanFrom = this@TextTranslateViewModel.lanFrom.value!!.code
                    lanTo = this@TextTranslateViewModel.lanTo.value!!.code
                    tzService = TzService.TEXT_OFFLINE
                }

                textTranslate?.initTranslate(request) { }
            }

        }
    }

    /**
     * super runs first so that initTranslate reads the new codes; initTranslate then starts its
     * own IO job, which takes the lock again.
     */
    override fun updateLanguage(it: LanguageData) {
        super.updateLanguage(it)
        doActionInIO {
            translatorLock.withLock {
                textTranslate?.releaseTranslator()
                textTranslate = null
            }
            initTranslate()
        }
    }

    private var ttsTranslate : ITranslate? = null
    override fun exchangeLanguage() {
        super.exchangeLanguage()
        doActionInIO {
            translatorLock.withLock {
                textTranslate?.releaseTranslator()
                textTranslate = null
            }
            initTranslate()
        }
    }

    /**
     * Frees the text translator under the lock and the TTS translator outside it.
     */
    fun releaseTranslator() {
        doActionInIO {
            translatorLock.withLock {
                textTranslate?.releaseTranslator()
                textTranslate = null
            }

            ttsTranslate?.releaseTranslator()
            ttsTranslate = null

        }
    }

    private val _sourcePlayState = mutableIntStateOf(0)
    val sourcePlayState: State<Int> = _sourcePlayState
    /**
     * Defaults to the saved result; with a null detail nothing is spoken.
     */
    fun playSource(detail: OfflineTextResult? = _offlineTextResult.value) {
        detail?.let {
            ttsTranslate?.translateTts(it.id.toString(), it.source.toString())
        } ?: {
        }
    }

    private val _inputText = mutableStateOf("")
    val inputText: State<String> = _inputText

    private val _target = mutableStateOf("")
    val target: State<String> = _target
    private val _offlineTextResult = mutableStateOf<OfflineTextResult?>(null)
    val offlineTextResult = _offlineTextResult

    fun updateInputText(it: String) {
        _inputText.value = it

        doActionInIO {
            val originalText = it
            // A missing translator yields "" rather than null.
            val text = translatorLock.withLock { textTranslate?.translateTextSync(originalText) } ?: ""
            // Drops stale results: if "ab" finishes translating after the input has become "abc",
            // then "ab" no longer equals _inputText and the target is left alone.
            if (_inputText.value == originalText) _target.value = text


        }
    }

    /**
     * All three values are cleared together so that copy and share cannot act on a result from
     * earlier input.
     */
    fun deleteInputText() {
        _inputText.value = ""
        _target.value = ""
        _offlineTextResult.value = null
    }

    fun showTarget() {
        _target.value = ""
        val originalText = _inputText.value
        // Empty input writes nothing to the database.
        if (originalText.isEmpty()) return

        doActionInIO {
            val text = translatorLock.withLock { textTranslate?.translateTextSync(originalText) }
            val value = OfflineTextResult().apply {
                fromLan = this@TextTranslateViewModel.lanFrom.value!!.code
                toLan = this@TextTranslateViewModel.lanTo.value!!.code
                source = originalText
                target = text
            }

            // Stores the row id returned by insert so that a later collect updates this same row;
            // the target may be null if no translator existed.
            value.id = CommonDbManager.db.offlineTextResultDao.insert(value).toInt()

            _offlineTextResult.value = value
        }
    }

    /** Copies the shown translation to the clipboard. */
    fun copyTarget() {
        // Prefers the saved result's target and falls back to the live one when no result is saved
        // or its target is null; empty text is not copied.
        val text = offlineTextResult.value?.target ?: _target.value
        if (text.isNotEmpty()) SystemUtil.copy(text)
    }

    /** Shares the source and its translation as text through the system share sheet. */
    fun share(context: Context) {
        // Only a saved result is shared; live text that was never saved through showTarget is
        // ignored.
        val result = offlineTextResult.value ?: return
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "${result.source}\n${result.target}")
        context.startActivity(Intent.createChooser(intent, null))
    }

    fun collect() {
        doActionInIO {

            offlineTextResult.value?.let {
                // Writes the saved result back using the id assigned in showTarget.
                it.isCollect = true
                CommonDbManager.db.offlineTextResultDao.update(it)
            }
        }
    }

    /**
     * 反翻译：文本
     */
    fun reverseTranslation() {

    }


    val deque: LinkedBlockingDeque<String> = LinkedBlockingDeque() //用来存放翻译过区域的语言文本
    val stringTag = StringBuilder() //去重后曾经语言标识集合
    var content = "" //对话内容

    /**
     * 文本翻译
     */
    fun textTranslate(count: String, fromLanCode: String, toLanCode: String) {
        // The shared buffers are reset before the closure is given this view model.
        deque.clear()
        stringTag.clear()
        content = ""
        viewModelScope.launch(Dispatchers.IO) {
            TextTranslateViewModelTextTranslateClosure(count, fromLanCode, toLanCode, this@TextTranslateViewModel).invoke(this)
        }
    }

    internal var contentData: MutableLiveData<String> = MutableLiveData()

    fun getContentData(): MutableLiveData<String> = contentData
    fun setContentData(contentData: MutableLiveData<String>) {
        // Replaces the LiveData object itself, so observers attached to the old instance stop
        // receiving posts.
        this.contentData = contentData
    }

    private var historyListData: MutableLiveData<List<TextTranslateBean>> = MutableLiveData()

    //历史列表监听
    fun getHistoryList_2(): MutableLiveData<List<TextTranslateBean>> = historyListData
    fun setHistoryList(historyList: MutableLiveData<List<TextTranslateBean>>) {
        this.historyListData = historyList
    }

    //插入文本翻译数据
    fun insertTextHistory(textTranslateData: TextTranslateBean) {
        viewModelScope.launch(Dispatchers.IO) {
            //历史记录超过200条覆盖最后一条
            if ((historyListData.value?.size ?: 0) >= 200) {
                DatabaseManager.db.textTranslateDao
                    .delete(historyListData.value!![historyListData.value!!.size - 1])
            }
            DatabaseManager.db.textTranslateDao.insert(textTranslateData)
            // Reposts the full list so observers see the new entry.
            historyListData.postValue(DatabaseManager.db.textTranslateDao.queryAll())
        }

    }

    //查询全部的文本翻译记录
    fun queryAllTextHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            historyListData.postValue(DatabaseManager.db.textTranslateDao.queryAll())
        }
    }

    /**
     * 查询全部的收藏记录
     */
    fun queryAllTextCollection() {
        viewModelScope.launch(Dispatchers.IO) {
            // Posts into the same LiveData as the history queries, so observers of the history
            // list receive the collection list instead.
            historyListData.postValue(DatabaseManager.db.textTranslateDao.queryAllByIsCollection(1))
        }
    }

    //更新收藏状态
    fun updateIsCollection(id: Long, isCollection: Int, isQueryCollection: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            // isQueryCollection is passed on unchanged to the closure together with this view
            // model.
            TextTranslateViewModelUpdateIsCollectionClosure(
                id,
                isCollection,
                isQueryCollection,
                this@TextTranslateViewModel
            ).invoke(this)
        }
    }

    fun deleteHistory(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            TextTranslateViewModelDeleteHistoryClosure(id, this@TextTranslateViewModel).invoke(this)
        }
    }

    fun updateHistory(obj: TextTranslateBean) {
        viewModelScope.launch(Dispatchers.IO) {
            TextTranslateViewModelUpdateHistoryClosure(obj).invoke(this)
        }
    }
}
