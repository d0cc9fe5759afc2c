package com.mirevel.baiguotong.modules.teleconferencing.model

/**
 * The answer to joining a Zoom meeting by phone: the session the translated transcript arrives
 * under, and when the call started.
 */
class CallZoomMeetingResp {
    var sessionId: String? = ""
    var startTime: String? = ""
}
