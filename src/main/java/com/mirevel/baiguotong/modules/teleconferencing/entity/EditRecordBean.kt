/*
 * Plain holder pairing a funName with an integer funType, default 0.
 */
package com.mirevel.baiguotong.modules.teleconferencing.entity

class EditRecordBean(
    var funName: String,
    var funType: Int = 0
)
