package com.mirevel.baiguotong.twslibrary.enums

enum class ReceiveCommand(val value: Int) {
    /**
     * Several ids match SendCommand entries, e.g. 0x6504 is SendCommand's
     * GET_DEVICE_STATUS_RESPONSE.
     */
    GET_DEVICE_STATUS(0x6504),
    CALL_INCOMING(0x6005),
    CALL_PARAMS(0x600f),
    CALL_CONNECTED(0x6010),
    CALL_HANGUP(0x6011),
    CALL_FINISH(0x6006),
    CALL_REQUEST_RECORD(0x6013),
    STOP_RECORD_BY_DEVICE(0x6207),
    FORCE_STOP_RECORD_MUSIC(0x6410),
    FAR_FIELD_RECORD_RESP(0x6a77),
    FAR_FIELD_RECORD_STATUS_RESP(0x6a78),

    CALL_AUDIO_DATA(0x6007),
    MUSIC_AUDIO_DATA(0x6413),
    HFP_MUTE_STATUS(0x6414),
    MIC_AUDIO_DATA(0x6202);

}
