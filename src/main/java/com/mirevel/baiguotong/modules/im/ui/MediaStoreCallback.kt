/*
 * Single-method listener through which a scan hands back one LocalSourceBean.
 */
package com.mirevel.baiguotong.modules.im.ui

import com.mirevel.baiguotong.modules.me.bean.LocalSourceBean

interface MediaStoreCallback {
    fun callBack(sourceBean: LocalSourceBean)
}
