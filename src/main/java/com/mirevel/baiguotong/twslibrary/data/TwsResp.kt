package com.mirevel.baiguotong.twslibrary.data

/**
 * A frame from the earbuds as text: the command id, whether it succeeded and its records.
 */
class TwsResp(val commandId: Int, val result: String)
