/*
 * Carries a live session identifier as a mutable data-class value.
 */
package com.mirevel.baiguotong.modules.live.event

data class CloseLiveEvent(var liveId:String)
