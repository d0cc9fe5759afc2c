package com.mirevel.baiguotong.translate

import com.mirevel.baiguotong.backend.Account
import com.mirevel.baiguotong.start.AppDriver

/** The back end's account of the signed-in phone. */
fun AppDriver.account(phone: String): Account = server.accounts.values.first { it.mobile?.endsWith(phone) == true }
