/*
 * Callback interface with a single method that receives an integer state.
 */
package com.mirevel.baiguotong.modules.translate.listener

interface SuspendBillingListener {
    fun suspendBilling(state: Int)
}
