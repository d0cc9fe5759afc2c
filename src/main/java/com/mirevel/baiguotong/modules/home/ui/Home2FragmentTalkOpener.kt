/*
 * After a 900 ms suspend, calls dismissPPW and starts TalkActivity with the fragment's talkSource
 * as "source" and a translated text as "target".
 */
package com.mirevel.baiguotong.modules.home.ui

import android.content.Intent
import com.mirevel.baiguotong.modules.dialogue.TalkActivity
import com.mirevel.baiguotong.modules.translate.data.TextSingleData
import com.mirevel.baiguotong.modules.translate.data.TextTranslateSingleData
import kotlinx.coroutines.delay

class Home2FragmentTalkOpener(private val fragment: Home2Fragment, private val list: List<TextSingleData>) {
    suspend operator fun invoke() {
        delay(900L)
        fragment.dismissPPW()
        fragment.context?.startActivity(
            Intent(fragment.requireActivity(), TalkActivity::class.java)
                .putExtra("source", fragment.talkSource)
                .putExtra(
                    "target",
                    (list[0].translations[0] as TextTranslateSingleData).text
                )

        )
    }
}
