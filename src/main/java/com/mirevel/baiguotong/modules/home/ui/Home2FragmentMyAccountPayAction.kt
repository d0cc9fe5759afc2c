/*
 * Starts MyAccountPayActivity through an explicit Intent built from the fragment's context,
 * exposed as a no-argument Function0 callback.
 */
package com.mirevel.baiguotong.modules.home.ui

import android.content.Intent
import com.mirevel.baiguotong.modules.pay.ui.MyAccountPayActivity

class Home2FragmentMyAccountPayAction(private val fragment: Home2Fragment) : Function0<Unit> {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.context, MyAccountPayActivity::class.java))
    }
}
