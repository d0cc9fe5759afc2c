/*
 * Declares an event type with no fields, so instances carry nothing.
 */
package com.mirevel.baiguotong.user.event;

public class DrawEvent {
}
