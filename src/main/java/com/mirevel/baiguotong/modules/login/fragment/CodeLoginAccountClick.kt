/*
 * Click handler that acts on the user at the fragment's selectPosition. It does nothing when that
 * user's field2 is "0". Otherwise it shows the loading popup and calls one of two vm methods,
 * chosen by how far the user's updateTime lies from now.
 */
package com.mirevel.baiguotong.modules.login.fragment

import android.view.View
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.FragmentCodeLoginBinding
import com.mirevel.baiguotong.modules.data.bean.User
import com.mirevel.baiguotong.utils.SystemUtil

class CodeLoginAccountClick(
    private val users: List<User>, private val fragment: CodeLoginFragment
) : ((View) -> Unit) {

    override fun invoke(p1: View) {
        if (users[fragment.selectPosition].field2 == "0") {
            return
        }
        fragment.tv.setText(R.string.加载中)
        // The popup is anchored below ivCountry, so the fragment's binding must be a
        // FragmentCodeLoginBinding or this cast throws.
        fragment.waitPPW.showAsDropDown((fragment.binding as FragmentCodeLoginBinding).ivCountry)

        // For example, a getOffectDay result of 8 goes to submitRestoreApplication, while 7 or
        // less goes to restoreAccount.
        if (SystemUtil.getOffectDay(
                System.currentTimeMillis(),
                SystemUtil.formatDateLong2(users[fragment.selectPosition].updateTime)
            ) > 7
        ) {
            //7天后 提交申请
            fragment.vm.submitRestoreApplication(users[fragment.selectPosition])
        } else {
            fragment.vm.restoreAccount(users[fragment.selectPosition])
        }
    }


}
