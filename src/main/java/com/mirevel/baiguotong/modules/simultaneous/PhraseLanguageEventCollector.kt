/*
 * Logs each PagingData that arrives for the selected language and hands it to phraseAdapter for
 * display.
 */
package com.mirevel.baiguotong.modules.simultaneous

import android.util.Log
import androidx.paging.PagingData
import com.mirevel.baiguotong.modules.simultaneous.bean.PhraseGrammar

internal suspend fun PhraseListGrammarActivity.collectPhraseLanguageEvent(data: PagingData<PhraseGrammar>) {
    Log.e("tag", "init2: $data")
    phraseAdapter.submitData(data)
}
