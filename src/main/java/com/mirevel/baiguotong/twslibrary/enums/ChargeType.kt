package com.mirevel.baiguotong.twslibrary.enums

enum class ChargeType(var code: Int, var text: String) {
    None(0, "未知"),

    NoCharge(1, "未充电"),
    InCharge(2, "充电中");

    companion object {
        /**
         * Only codes 1 and 2 map directly; 0 and every other value give None.
         */
        fun convert(code: Int): ChargeType {
            return when (code) {
                1 -> NoCharge
                2 -> InCharge
                else -> None
            }
        }
    }
}
