/*
 * Orders FriendListData entries newest first by parsing their lastMsgTime strings as longs.
 */
package com.mirevel.baiguotong.modules.chat.fragment

import com.mirevel.baiguotong.modules.im.data.FriendListData

//按最后一条消息时间倒序排列好友列表，无时间按"0"处理
class ChatMessageSortComparator : Comparator<FriendListData> {
      override fun compare(o1: FriendListData?, o2: FriendListData?): Int {
          // A null item, null data or empty time all become "0", so a friend with no messages
          // sorts after one with time "5".
          val timeStr1 = if (o1?.data != null && !o1.data.lastMsgTime.isNullOrEmpty()) {
              o1.data.lastMsgTime
          } else {
              "0"
          }

          val timeStr2 = if (!o2?.data?.lastMsgTime.isNullOrEmpty()) {
              o2?.data?.lastMsgTime
          }else{"0"}

          // Different strings can still tie: "05" and "5" both parse to 5 and compare as 0.
          if (timeStr1 == timeStr2) return 0
          try {
              // Later times sort first; unparsable times count as 0.
              return (timeStr2?.toLongOrNull() ?: 0L).compareTo(timeStr1.toLongOrNull() ?: 0L)
          } catch (e: Exception) {
              e.printStackTrace()
              // Treat as a tie.
              return 0
          }
      }
}
