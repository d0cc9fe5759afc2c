/*
 * Opens LanguageListActivity with the LanguageContract under the "output" extra, then reads the
 * chosen LanguageData back from "result"; any code other than RESULT_OK, such as a back-press
 * cancel, yields null.
 */
package com.mirevel.baiguotong.modules.language

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.mirevel.baiguotong.modules.data.dbbean.LanguageData

class GetLanguageData : ActivityResultContract<LanguageContract, LanguageData?>() {
    override fun createIntent(context: Context, input: LanguageContract): Intent {
        val intent = Intent(context, LanguageListActivity::class.java)
            .putExtra("output", input)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): LanguageData? {
        if (resultCode != Activity.RESULT_OK) return null
        return intent?.getParcelableExtra("result")
    }
}
