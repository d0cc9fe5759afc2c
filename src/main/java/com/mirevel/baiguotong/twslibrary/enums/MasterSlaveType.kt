package com.mirevel.baiguotong.twslibrary.enums

enum class MasterSlaveType(val code: Int, val text: String) {
    Left(2, "左耳机"),
    Right(1, "右耳机"),
    None(3, "保留");

    companion object {
        /**
         * Any code but 1 or 2, including 3, yields None.
         */
        fun convert(data: Int): MasterSlaveType {
            return when (data) {
                1 -> Right
                2 -> Left
                else -> None
            }
        }
    }
}
