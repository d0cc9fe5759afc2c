/*
 * Empty event type; receiving it is the whole signal, with no data.
 */
package com.mirevel.baiguotong.modules.im.event;

public class ForwardEvent {
}
