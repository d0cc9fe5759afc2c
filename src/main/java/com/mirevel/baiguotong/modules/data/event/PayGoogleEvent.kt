/*
 * Carries one mutable success flag, which is false unless set otherwise.
 */
package com.mirevel.baiguotong.modules.data.event

class PayGoogleEvent(
    var isSuccess: Boolean = false
)
