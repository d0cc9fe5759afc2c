/*
 * Moves focus from the first PIN box to the second when a text change leaves the first box holding
 * exactly one character.
 */
package com.mirevel.baiguotong.modules.glass.view

import android.text.Editable
import android.text.TextWatcher
import com.mirevel.baiguotong.databinding.PpwInputPincodeBinding

class GlassActivityShowSurePPW2FocusEditText2Closure(private val binding:PpwInputPincodeBinding): TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // This reads editText1 itself, not the Editable argument; empty or longer text leaves
        // focus where it is.
        if (binding.editText1.text.toString().length == 1) {
            binding.editText2.requestFocus()
        }
    }
}
