package com.mirevel.baiguotong.modules.voip.event

/**
 * Posted to the translating screens with what happened to the floating service, e.g. "余额不足"
 * or a switch back to the capture screen.
 */
class FloatServiceEvent(var msg: String?)
