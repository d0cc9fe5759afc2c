/*
 * Has no fields or members; instances differ only by identity, never by content.
 */
package com.mirevel.baiguotong.modules.im.event

class SubsicSuccessEvent
