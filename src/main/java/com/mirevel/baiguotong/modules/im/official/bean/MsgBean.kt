/*
 * Room table row for one chat message, where every column except id is a nullable String, so flags
 * such as read and selectState are kept as text. Rows are built either with the full constructor
 * or with the empty one followed by property assignment.
 */
package com.mirevel.baiguotong.modules.im.official.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class MsgBean {
     /**
      * Copies each argument into the property of the same name; passing id 0 leaves the key for
      * Room to assign on insert.
      */
     constructor(
          id: Long,
          message_id: String?,
          content: String?,
          localFile: String?,
          message_type: String?,
          message_time: String?,
          sender_id: String?,
          read: String?,
          extra: String?,
          unionId: String?,
          msgState: String?,
          translation: String?,
          translationEn: String?,
          toId: String?,
          selectState: String?,
          jsonExtra: String?,
          notDisturb: String?
     ) {
          this.id = id
          this.message_id = message_id
          this.content = content
          this.localFile = localFile
          this.message_type = message_type
          this.message_time = message_time
          this.sender_id = sender_id
          this.read = read
          this.extra = extra
          this.unionId = unionId
          this.msgState = msgState
          this.translation = translation
          this.translationEn = translationEn
          this.toId = toId
          this.selectState = selectState
          this.jsonExtra = jsonExtra
          this.notDisturb = notDisturb
     }

     /**
      * Leaves id at 0 and every other column null, so callers can fill in only the fields they
      * need.
      */
     constructor()


     /**
      * Because autoGenerate is set, an id of 0 counts as unset and Room assigns the next row id on
      * insert.
      */
     @PrimaryKey(autoGenerate = true)
     var id = 0L
     var message_id: String? =null
     var content: String? = null
     var localFile: String? = null
     var message_type: String? = null
     var message_time :String?=null
     var sender_id: String? = null
     /**
      * Stored as text, but FriendDao filters on read = 0 and writes 0 in updateRead.
      */
     var read: String? =null
     var extra:String? = null
     /**
      * FriendDao lists, updates and deletes messages by this column, passing a sender id as the
      * value.
      */
     var unionId: String? = null
     var msgState: String? = null
     var translation: String? = null
     var translationEn: String? = null
     var toId: String? = null

     /**
      *0 正常数据 1.选中状态 点击全选的时候更改的状态  2.最后一条消息必须显示
      */
     var selectState: String? = null
     var jsonExtra: String? = null
     var notDisturb: String? = null

     override fun toString(): String {
          return "MsgBean(id=$id, message_id=$message_id, content=$content, localFile=$localFile, message_type=$message_type, message_time=$message_time, sender_id=$sender_id, read=$read, extra=$extra, unionId=$unionId, msgState=$msgState, translation=$translation, translationEn=$translationEn, toId=$toId, selectState=$selectState, jsonExtra=$jsonExtra, notDisturb=$notDisturb,)"
     }


}
