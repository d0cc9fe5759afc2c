/*
 * Singleton shortcuts that forward to TextTranslateDao through the shared database from
 * DatabaseManager, adding no logic of their own.
 */
package com.mirevel.baiguotong.room_db.text_translate

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager

object TextTranslateHelp {

    /**
     * Drops the new row id returned by the DAO; like every method here, it runs the query on the
     * calling thread.
     */
    fun insert(translateData: TextTranslateBean) {
        DatabaseManager.getDb().textTranslateDao.insert(translateData)
    }

    fun queryAll(): MutableList<TextTranslateBean> {
        return DatabaseManager.getDb().textTranslateDao.queryAll()
    }

    fun queryAllByIsCollection(isCollection: Int): MutableList<TextTranslateBean> {
        return DatabaseManager.getDb().textTranslateDao.queryAllByIsCollection(isCollection)
    }

    fun delete(translateData: TextTranslateBean) {
        DatabaseManager.getDb().textTranslateDao.delete(translateData)
    }

    fun deleteById(id: Long) {
        DatabaseManager.getDb().textTranslateDao.deleteById(id)
    }

}
