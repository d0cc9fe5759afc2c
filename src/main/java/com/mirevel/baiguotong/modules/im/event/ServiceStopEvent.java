/*
 * Declares a class with no members; an instance signals nothing beyond its type.
 */
package com.mirevel.baiguotong.modules.im.event;

public class ServiceStopEvent {
}
