/*
 * Hands one PagingData of search results to phraseAdapter for display.
 */
package com.mirevel.baiguotong.modules.simultaneous

import androidx.paging.PagingData
import com.mirevel.baiguotong.modules.simultaneous.bean.PhraseGrammar

internal suspend fun PhraseListGrammarActivity.collectPhraseSearchPaging(data: PagingData<PhraseGrammar>) {
    phraseAdapter.submitData(data)
}
