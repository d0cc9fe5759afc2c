/*
 * Mutable holder for a session id and start time, both defaulting to empty.
 */
package com.mirevel.baiguotong.modules.teleconferencing.model

class ReenterMeetingResp {
    var sessionId: String? = ""
    var startTime: String? = ""
}
