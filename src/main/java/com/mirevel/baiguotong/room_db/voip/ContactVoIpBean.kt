/*
 * Room entity keyed by number that stores a contact name, source and target language codes,
 * country, and a language type defaulting to AppUtil.languageType.
 */
package com.mirevel.baiguotong.room_db.voip

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.mirevel.baiguotong.utils.AppUtil

@Entity
class ContactVoIpBean {
    @PrimaryKey(autoGenerate = false)
    @NonNull
    var number: String = ""
    var contactName: String? = null
    var lanFromCode: String? = null
    var lanToCode: String? = null

    @NonNull
    var lanType: String? = AppUtil.languageType //语种类型
    var country: String? = null
}
