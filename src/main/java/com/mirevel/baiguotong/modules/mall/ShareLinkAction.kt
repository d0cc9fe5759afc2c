/*
 * Builds a deferred action that opens an app chosen by a numeric type code. Codes 1 and 3 to 9
 * each map to a package, while 2 or any other code does nothing.
 */
package com.mirevel.baiguotong.modules.mall

internal fun shareLinkAction(type: Int, activity: MallActivity): () -> Unit {
    return {
        when (type) {
            1 -> activity.openApp("com.tencent.mm")
            3 -> activity.openApp("com.tencent.mobileqq")
            4 -> activity.openApp("com.sina.weibo")
            9 -> activity.openApp("com.twitter.android")
            8 -> activity.openApp("com.instagram.android")
            7 -> activity.openApp("com.whatsapp")
            6 -> activity.openApp("com.skype.raider")
            5 -> activity.openApp("com.facebook.katana")
        }
    }

}
