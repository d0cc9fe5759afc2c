/*
 * Maps each service kind to the integer id that BaseRequest sends as lxServiceId, and finds a kind
 * from that id. All ids are distinct, so each id names at most one kind.
 */
package common.velmevel.translate.base

/**
 * 服务类型
 *
 **/
enum class TzService(private val id: Int) {
    NONE(0),
    DIALOGUE(1),
    TEXT(2),
    OCR(3),
    TTS(4),
    LISTEN(5),
    IMP2PMESSAGE(6),
    IMP2GMESSAGE(7),
    IMCALLEE(8),
    IMCALLER(9),
    IMVIDEOCALLEE(10),
    IMVIDEOCALLER(11),
    VOIPCALLEE(12),
    VOIPCALLER(13),
    DICTIONARY(14),
    MENU(15),
    MEETING(16),
    LIVE(31),
    INTERPHONE(18),
    WEB(19),
    SMS(20),
    SAME_LANGUAGE(30),
    MEETING_NEW(33),
    LIVE_NORMAL(35),
    CHROME_EXTENSION_CN2EN(37),
    CHROME_EXTENSION_TRANSLATE_FAST(38),
    CHROME_EXTENSION_TRANSLATE_NORMAL(39),
    ASR(42),
    ZOOM_MEETING(43),
    LIVE_CHEAP(44),
    FILE_TRANSLATE(45),
    CHAT_WEB_PAGE_TRANSLATE(40),
    CHAT_AUDIO_TRANSLATE(41),
    YD_TRANSLATE(52),
    MINOR_LANGUAGE(53),
    CHAT_GPT_57(57),
    CHAT_GPT_58(58),
    CHAT_GPT_59(59),
    CHAT_GPT_60(60),
    MUTUAL_TRANSLATION(61),
    ASR_TRANSLATION(62),
    STS_BACKEND(64),
    ASR_BACKEND(65),
    ZOOM_TRANSLATE(100),
    // 屏幕采集内容
    CAPTURE_TRANSLATE(101),
    BUY_NUMBER(-1),
    /**
     * Each offline id equals the id of its online counterpart plus 1000. For example, LIVE is 31
     * and LIVE_OFFLINE is 1031.
     */
    DIALOGUE_OFFLINE(1001),
    TEXT_OFFLINE(1002),
    OCR_OFFLINE(1003),
    TTS_OFFLINE(1004),
    LISTEN_OFFLINE(1005),
    LIVE_OFFLINE(1031),
    ASR_OFFLINE(1042);

    fun id(): Int {
        return id
    }

    companion object {
        /**
         * Scans values in declaration order and returns the match, or null for an unknown id. For
         * example, getById(31) returns LIVE, while getById(17) returns null because no kind uses
         * 17.
         */
        fun getById(id: Int): TzService? {
            for (service in values()) {
                if (service.id == id) {
                    return service
                }
            }
            return null
        }
    }
}
