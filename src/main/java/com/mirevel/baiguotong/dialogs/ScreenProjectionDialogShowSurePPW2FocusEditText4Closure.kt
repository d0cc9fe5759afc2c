/*
 * A TextWatcher that advances focus from the third PIN box to editText4 when editText3 holds
 * exactly one character.
 */
package com.mirevel.baiguotong.dialogs

import android.text.Editable
import android.text.TextWatcher
import com.mirevel.baiguotong.databinding.PpwInputPincodeBinding

/**
 * 输入满一位后焦点移到下一个输入框
 */
class ScreenProjectionDialogShowSurePPW2FocusEditText4Closure(private val binding: PpwInputPincodeBinding) : TextWatcher{

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // editText4 has no watcher of this kind, so focus stops moving at the fourth box.
        if(binding.editText3.text.toString().length == 1)
        {
            binding.editText4.requestFocus()
        }
    }

}
