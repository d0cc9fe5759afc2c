/*
 * Matches the chosen share-target label against the activity's localized strings and launches the
 * matching app through openApp.
 */
package com.mirevel.baiguotong.modules.me.distributor

import com.mirevel.baiguotong.R

class ShareLinkActivityInitOpenAppClosure(private val name: String, private val activity: ShareLinkActivity) :()->Unit {
    // Opens the app matching the chosen share target name
    override fun invoke() {
        // The WeChat labels and any unknown name match no branch, so nothing happens for them.
        when(name){
            activity.getString(R.string.QQ)->activity.openApp("com.tencent.mobileqq")
            activity.getString(R.string.Facebook)->activity.openApp("com.facebook.katana")
            activity.getString(R.string.Skype)->activity.openApp("com.skype.raider")
            activity.getString(R.string.WhatsApp)->activity.openApp("com.whatsapp")
            activity.getString(R.string.Instagram)->activity.openApp("com.instagram.android")
            activity.getString(R.string.Twitter)->activity.openApp("com.twitter.android")

        }

    }

  }
