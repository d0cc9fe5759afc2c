package com.mirevel.baiguotong.dialogs

import android.text.Editable
import android.text.TextWatcher
import com.mirevel.baiguotong.databinding.PpwInputPincodeBinding

/**
 * 输入满一位后焦点移到下一个输入框
 */
class ScreenProjectionDialogShowSurePPW2LambdaInlinedDoAfterTextChangedClosure12x2(private val binding: PpwInputPincodeBinding) : TextWatcher {

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun afterTextChanged(p0: Editable?) {
        // Deleting the character, or text longer than one character, keeps focus here.
        if(binding.editText2.text.toString().length == 1)
        {
            binding.editText3.requestFocus()
        }
    }

}
