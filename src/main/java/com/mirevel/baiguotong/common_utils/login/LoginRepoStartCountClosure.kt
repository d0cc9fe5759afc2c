/*
 * Runs one countdown tick: it lowers the shared non-null counter, then releases the repo's timer
 * at zero or below, or else reports the regain label with the count as type "2".
 */
package com.mirevel.baiguotong.common_utils.login

import com.mirevel.baiguotong.R

import java.util.concurrent.atomic.AtomicReference

internal class LoginRepoStartCountClosure(private val code: AtomicReference<Int?>, private val repo: LoginRepo):() -> Unit{
    override fun invoke() {
        code.set(code.get()!! - 1)
        val str: String = repo.act.getString(R.string.regain_code) + "(" + code.get() + ")"
        if (code.get()!! <= 0) {
            repo.releaseQuotaDownTimer()
        } else {
            repo.callBack?.countTimer(str, "2")

        }
    }
}
