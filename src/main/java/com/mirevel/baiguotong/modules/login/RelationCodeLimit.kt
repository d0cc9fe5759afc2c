/*
 * Holds a parcelable integer code and a long time, both defaulting to zero.
 */
package com.mirevel.baiguotong.modules.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class RelationCodeLimit(
    var code: Int = 0,
    var time: Long = 0
) : Parcelable
