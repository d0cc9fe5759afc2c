/*
 * A field-less event class, so receivers can react only to its type.
 */
package com.mirevel.baiguotong.modules.voip.event

class PrologueMsgEvent {
}
