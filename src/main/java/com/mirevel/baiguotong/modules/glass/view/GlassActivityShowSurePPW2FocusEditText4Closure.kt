/*
 * Moves focus from the third PIN box to the fourth when a text change leaves the third box holding
 * exactly one character.
 */
package com.mirevel.baiguotong.modules.glass.view

import android.text.Editable
import android.text.TextWatcher
import com.mirevel.baiguotong.databinding.PpwInputPincodeBinding

class GlassActivityShowSurePPW2FocusEditText4Closure(private val binding:PpwInputPincodeBinding): TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // This reads editText3 itself, not the Editable argument; empty or longer text leaves
        // focus where it is.
        if (binding.editText3.text.toString().length == 1) {
            binding.editText4.requestFocus()
        }
    }
}
