/*
 * True shows the loading popup; false dismisses it through delayDismiss(50).
 */
package com.mirevel.baiguotong.modules.pay.ui

fun PayActivity.updateLoadingPopup(it: Boolean) {
    if (it) loadingPopup.show()
    else loadingPopup.delayDismiss(50)
}
