/*
 * Stores a contact's name and language pair keyed by phoneNumber; id is an ordinary column, not
 * the key.
 */
package com.mirevel.baiguotong.room_db.contacts

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class NewContactsBean {

    @PrimaryKey
    var phoneNumber: String? = null

    var name: String? = null

    var lanFromCode: String? = null
    var lanToCode: String? = null

    var addressBook = 0

    var id: Long = 0
}
