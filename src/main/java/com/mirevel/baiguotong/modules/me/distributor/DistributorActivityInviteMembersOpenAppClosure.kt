/*
 * Maps a chosen platform label to an app package and asks the activity to open that app. The label
 * is compared with the activity's localized string resources, so matching follows the current
 * language. A null or unmatched selection does nothing.
 */
package com.mirevel.baiguotong.modules.me.distributor

import com.mirevel.baiguotong.R

internal class DistributorActivityInviteMembersOpenAppClosure(
    private val selected: String?,
    private val activity: DistributorActivity
) : () -> Unit {

    override fun invoke() {
        when (selected) {
            activity.getString(R.string.QQ) -> activity.openApp("com.tencent.mobileqq")
            activity.getString(R.string.Facebook) -> activity.openApp("com.facebook.katana")
            activity.getString(R.string.Skype) -> activity.openApp("com.skype.raider")
            activity.getString(R.string.WhatsApp) -> activity.openApp("com.whatsapp")
            activity.getString(R.string.Instagram) -> activity.openApp("com.instagram.android")
            activity.getString(R.string.Twitter) -> activity.openApp("com.twitter.android")
        }
    }
}
