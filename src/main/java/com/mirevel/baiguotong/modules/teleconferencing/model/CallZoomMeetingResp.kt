package com.mirevel.baiguotong.modules.teleconferencing.model

/**
 * Answer to joining a meeting: the translation session the meeting runs in.
 */
class CallZoomMeetingResp {
    var sessionId: String? = ""
}
