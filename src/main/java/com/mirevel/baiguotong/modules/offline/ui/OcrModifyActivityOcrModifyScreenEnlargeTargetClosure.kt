/*
 * Opens ShowTextActivity with the view model's current target value, which is read when the
 * callback runs and not when this object is built.
 */
package com.mirevel.baiguotong.modules.offline.ui

import android.content.Context
import com.mirevel.baiguotong.modules.offline.viewmodel.OcrModifyViewModel
import com.mirevel.baiguotong.modules.text.ShowTextActivity

internal class OcrModifyActivityOcrModifyScreenEnlargeTargetClosure(
    private val context: Context,
    private val vm: OcrModifyViewModel
) : () -> Unit {
    override fun invoke() {

        ShowTextActivity.startActivity(context, vm.target.value)

    }
}
