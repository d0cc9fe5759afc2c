/*
 * Wraps AddFriendDao calls on the shared DatabaseManager database and scopes queries to
 * MQTTHelper.uid; no method here switches threads, so the caller decides where they run.
 */
package com.mirevel.baiguotong.room_db.addfriend

import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager

object AddFriendHelp {
    fun saveFriend(list: List<AddFriendNewData>) {
        DatabaseManager.db.addFriendDao.insert(list)
    }

    fun updateStatus(status: String,id:Long) {
        DatabaseManager.db.addFriendDao.updateStatus(status,id)
    }

    fun queryStatus(status: String): List<AddFriendNewData> = DatabaseManager.db.addFriendDao.queryStatus(status, MQTTHelper.uid)

    /**
     * Counts the current uid's rows whose status compares below "-2" in SQLite and returns only
     * that number.
     */
    fun queryUnread():Int=DatabaseManager.db.addFriendDao.queryUnread("-2", MQTTHelper.uid).size

    fun queryAll(): List<AddFriendNewData> = DatabaseManager.db.addFriendDao.queryAll(MQTTHelper.uid)

    fun deleteFriend(id:Long)=DatabaseManager.db.addFriendDao.deleteFriend(id)
}
