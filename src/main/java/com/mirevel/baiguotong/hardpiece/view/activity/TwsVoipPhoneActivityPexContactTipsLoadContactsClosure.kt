/*
 * Coroutine body for a TwsVoipPhoneActivity that fills the activity's contactDetailList from
 * ContactsUtil on the dispatcher that launched it, and hands the UI step to the main dispatcher.
 */
package com.mirevel.baiguotong.hardpiece.view.activity

import com.mirevel.baiguotong.modules.voip.utils.ContactsUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the device contacts, then adds the contact on the main thread.
internal class TwsVoipPhoneActivityPexContactTipsLoadContactsClosure(
    private val activity: TwsVoipPhoneActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var contactsUtil = ContactsUtil(activity)
        activity.contactDetailList = contactsUtil.contactsList
        // addContact runs only after the list is assigned, so it sees the newly loaded contacts,
        // and the coroutine suspends until it returns.
        withContext(Dispatchers.Main) { activity.addContact() }
    }
}
