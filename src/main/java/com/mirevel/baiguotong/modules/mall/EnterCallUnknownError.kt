/*
 * Shows the localized unknown-error string as a native toast over the activity.
 */
package com.mirevel.baiguotong.modules.mall

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.extension.toastNative

internal fun enterCallUnknownError(activity: MallActivity) {
    activity.getString(R.string.未知异常)
        .toastNative(activity)
}
