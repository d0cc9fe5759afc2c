/*
 * Room row storing an x/y point and an image file path, grouped by sessionId.
 */
package com.mirevel.baiguotong.modules.teleconferencing.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "imgSpotTable")
class ImgSpotBean {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var spotX: Int = 0
    var spotY: Int = 0
    var sessionId: String? = null
    var imgFilePath: String? = null
}
