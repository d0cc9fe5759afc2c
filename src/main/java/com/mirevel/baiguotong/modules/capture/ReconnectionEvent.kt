/*
 * Has no fields or members; instances differ only by type.
 */
package com.mirevel.baiguotong.modules.capture

class ReconnectionEvent
