/*
 * Event object carrying a boolean audio route flag, defaulting to false.
 */
package com.mirevel.baiguotong.events

class AudioRoutingEvent(var typeRoute: Boolean = false)
