/*
 * Has no fields, so a receiver can act only on the type arriving.
 */
package com.mirevel.baiguotong.modules.im.event

class RefreshLangeEvent
