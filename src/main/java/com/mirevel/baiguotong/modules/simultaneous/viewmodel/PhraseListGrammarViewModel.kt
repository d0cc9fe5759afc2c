/*
 * Serves paged phrase lists from phraseGrammarDao, filtered by source language and optionally by
 * keyword, and saves, updates and deletes phrases through the same DAO. Reads return Pager flows
 * cached in viewModelScope, so their collectors share loaded pages while the view model lives.
 * Writes launch on Dispatchers.IO in that scope and return before the database work finishes.
 */
package com.mirevel.baiguotong.modules.simultaneous.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.moment.viewmodel.BaseViewModel
import com.mirevel.baiguotong.modules.simultaneous.bean.PhraseGrammar

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class PhraseListGrammarViewModel
@Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    // Each call builds a new Pager and cached flow; the factory lambda is called again to make a
    // fresh paging source whenever the current one is invalidated.
    fun getPhraseList(lanFrom: String): Flow<PagingData<PhraseGrammar>> = Pager(
        config = PagingConfig(pageSize = 500),
        pagingSourceFactory = {
            DatabaseManager.db.phraseGrammarDao.getPhraseList(lanFrom)
        }
    ).flow.cachedIn(viewModelScope)

    fun searchPhraseList(lanFrom: String, keyword: String): Flow<PagingData<PhraseGrammar>> = Pager(
        config = PagingConfig(pageSize = 500),
        pagingSourceFactory = {
            DatabaseManager.db.phraseGrammarDao.searchPhraseList(lanFrom, keyword)
        }
    ).flow.cachedIn(viewModelScope)

    fun savePhraseListGrammar(text: String, code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only createTime is set here, so id and updateTime keep their default of 0 when the
            // phrase is saved.
            val grammar = PhraseGrammar()
            grammar.content = text
            grammar.lanFrom = code
            grammar.createTime = System.currentTimeMillis()
            DatabaseManager.db.phraseGrammarDao.save(grammar)
        }
    }

    fun updatePhraseListGrammar(phrase: PhraseGrammar) {
        viewModelScope.launch(Dispatchers.IO) {
            // The caller's object is changed in place, so its updateTime also changes outside this
            // coroutine.
            phrase.updateTime = System.currentTimeMillis()
            DatabaseManager.db.phraseGrammarDao.save(phrase)
        }
    }

    fun deletePhraseListGrammar(phrase: PhraseGrammar) {
        viewModelScope.launch(Dispatchers.IO) {
            DatabaseManager.db.phraseGrammarDao.deleteById(phrase.id)
        }
    }


}
