/*
 * Handles an edit by writing the new string into the state first, so the field shows it, and then
 * asking the view model to translate that same string.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.runtime.MutableState
import com.mirevel.baiguotong.modules.offline.viewmodel.OcrModifyViewModel

internal class OcrModifyActivityOcrModifyScreenValueChangeClosure(
    private val s: MutableState<String>,
    private val vm: OcrModifyViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        s.value = it
        vm.translate(it)
    }
}
