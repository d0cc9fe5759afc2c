/*
 * Searches phrases in fromLanData.code for the typed text; collectLatest drops an older submission
 * when newer results arrive.
 */
package com.mirevel.baiguotong.modules.simultaneous

import android.text.Editable
import kotlinx.coroutines.flow.collectLatest

internal suspend fun PhraseListGrammarActivity.searchPhrases(s: Editable) {
    viewModel.searchPhraseList(fromLanData.code, s.toString()).collectLatest { data ->
        collectPhraseSearchPaging(data)
    }
}
