package com.mirevel.baiguotong.dialogs

import android.text.Editable
import android.text.TextWatcher
import com.mirevel.baiguotong.databinding.PpwInputPincodeBinding

/**
 * 输入满一位后焦点移到下一个输入框
 */
class ScreenProjectionDialogShowSurePPW2LambdaInlinedDoAfterTextChangedClosure12x1(private val binding: PpwInputPincodeBinding) : TextWatcher{

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun afterTextChanged(p0: Editable?) {
        // Reads the box itself rather than the Editable, so a length other than one leaves focus
        // where it is.
        if(binding.editText1.text.toString().length == 1)
        {
            binding.editText2.requestFocus()
        }
    }

}
