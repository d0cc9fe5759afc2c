package com.mirevel.baiguotong.twslibrary.enums

enum class PositionType(var code: Int, var text: String) {
    InCase(1 shl 2, "充电盒中"),
    OutCase(1 shl 1, "充电盒外"),
    InEar(1, "耳朵中"),
    None(0, "未知");


    companion object {
        /**
         * Matches exact values only, so combined bits such as 3 give None.
         */
        fun convert(code: Int): PositionType {
            return when (code) {
                1 -> InEar
                2 -> OutCase
                4 -> InCase
                else -> None
            }
        }
    }
}
