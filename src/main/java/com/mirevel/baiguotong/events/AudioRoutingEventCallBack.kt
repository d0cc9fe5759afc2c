/*
 * Callback event carrying a required boolean audio route flag, with no default.
 */
package com.mirevel.baiguotong.events

class AudioRoutingEventCallBack(var typeRoute: Boolean)
