/*
 * Posts to the badge view: a positive num is shown as its text, zero or less hides it but keeps
 * its layout space.
 */
package com.mirevel.baiguotong.modules.im.ui.fragment

import android.view.View

internal fun updateNewUserNum(fragment: HomeChatFragment, num: Int) {
    fragment.binding.tvNewUserNum.post {
        if (num > 0) {
            fragment.binding.tvNewUserNum.text = num.toString()
            fragment.binding.tvNewUserNum.visibility = View.VISIBLE
        } else {
            fragment.binding.tvNewUserNum.visibility = View.INVISIBLE
        }
    }
}
