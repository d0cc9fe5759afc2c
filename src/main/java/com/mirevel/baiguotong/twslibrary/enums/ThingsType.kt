package com.mirevel.baiguotong.twslibrary.enums

enum class ThingsType(var code: Int, var text: String) {
    NONE(0, "无"),
    LEFT(1, "左耳机"),
    RIGHT(2, "右耳机"),
    CASE(4, "充电盒");

    companion object {
        /**
         * Codes 1, 2 and 4 are single bits; anything else, including 3, gives NONE.
         */
        fun convert(code: Int): ThingsType {
            return when (code) {
                1 -> LEFT
                2 -> RIGHT
                4 -> CASE
                else -> NONE
            }
        }

        /**
         * Here 3 is LEFT and 4 is RIGHT; CASE is never returned.
         */
        fun convertNoCall(code: Int): ThingsType {
            return when (code) {
                3 -> LEFT
                4 -> RIGHT
                else -> NONE
            }
        }
    }
}
