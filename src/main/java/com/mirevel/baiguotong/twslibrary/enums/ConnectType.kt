package com.mirevel.baiguotong.twslibrary.enums

import java.util.LinkedList

enum class ConnectType(var code: Int, var text: String) {
    None(0, "无"),

    Gaia(1 shl 4, "Gaia"),
    BrEdr(1 shl 3, "BrEdr"),
    Peer(1 shl 2, "Peer"),
    Left(1 shl 1, "Left"),
    Right(1 shl 0, "Right");

    companion object {
        /**
         * Checks bits 0 to 4 in rising order, so 0x0A gives [Left, BrEdr]; higher bits are ignored
         * and None is never added.
         */
        fun convert(code: Int): MutableList<ConnectType> {
            val list: MutableList<ConnectType> = LinkedList()
            for (i in 0..4){
                val type = code and (1 shl i)
                when (type) {
                    1 shl 0 -> list.add(Right)
                    1 shl 1 -> list.add(Left)
                    1 shl 2 -> list.add(Peer)
                    1 shl 3 -> list.add(BrEdr)
                    1 shl 4 -> list.add(Gaia)
                }
            }
            return list
        }
    }
}
