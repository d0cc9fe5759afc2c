/*
 * Coroutine body that reads the stored contact bean for the contact's number and the app language,
 * then updates the activity on the main dispatcher. Matching language codes set the activity's
 * from and to languages, signal the handler and cache the pair, and the number field is set in
 * every case.
 */
package com.mirevel.baiguotong.hardpiece.view.activity

import android.text.TextUtils

import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.modules.voip.db.ContactVoIP
import com.mirevel.baiguotong.utils.LanCacheUtils
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.utils.AppUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Looks up the stored contact, then applies its languages and number on the main thread.
internal class TwsVoipPhoneActivityUpDataNumberClosure(
    private val contact: ContactVoIP,
    private val activity: TwsVoipPhoneActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The database read runs on the launching dispatcher, before any UI work.
        var voipContactBean = DatabaseManager.db.contactVoIpBeanDao
            .getContactVoIpBean(
                contact.number,
                AppUtil.languageType
            )
        withContext(Dispatchers.Main) {
            if (null != voipContactBean) {
                // Languages change only when a stored bean exists and at least one code is
                // non-empty, and a code with no match in the list leaves that side unchanged.
                if (!TextUtils.isEmpty(contact.lanFromCode) || !TextUtils.isEmpty(
                        contact.lanToCode
                    )
                ) {
                    if (null != activity.languageDataList) {
                        for (languageData in activity.languageDataList!!) {
                            if (languageData.code == contact.lanFromCode) {
                                activity.fromLanData = languageData
                            }
                            if (languageData.code == contact.lanToCode) {
                                activity.toLanData = languageData
                            }
                        }
                        activity.handler.sendEmptyMessage(activity.UPDATE_TEXT)
                        LanCacheUtils.getInstance()
                            .saveItemByTag(activity.fromLanData, "${LxService.VOIPCALLER.id()}FROM")
                        LanCacheUtils.getInstance()
                            .saveItemByTag(activity.toLanData, "${LxService.VOIPCALLER.id()}TO")
                    }
                }
            }
            // When a country is set, the country string is used as a regex and its first match is
            // removed from the number. For example, country "1" with "15551234" gives "5551234".
            // The code label shows USA_CANADA_CODE whatever the country is.
            if (!TextUtils.isEmpty(contact.country)) {
                activity.countryCode = contact.country
                activity.binding.tvCountryCode.text = activity.USA_CANADA_CODE
                activity.binding.editNum.setText(
                    contact.number.replaceFirst(
                        activity.countryCode.toRegex(),
                        ""
                    )
                )
            } else {
                activity.binding.editNum.setText(contact.number)
            }
        }
    }
}
