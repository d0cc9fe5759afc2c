package com.mirevel.baiguotong.modules.im.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Whether friend requests to this user are accepted automatically, stored per user under
 * "<uid>isAdd".
 */
@Parcelize
data class AutoAddFriend(var uid: String?, var isAutoAdd: Boolean) : Parcelable
