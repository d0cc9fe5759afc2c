/*
 * Moves the schema from version 14 to 15 by creating the MsgBean table, whose id is a primary key
 * without AUTOINCREMENT and whose other sixteen columns are all nullable text.
 */
package com.mirevel.baiguotong.modules.moment.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class MomentDataBase_AutoMigration_14_15_Impl extends Migration {
  public MomentDataBase_AutoMigration_14_15_Impl() {
    super(14, 15);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `MsgBean` (`id` INTEGER NOT NULL, `message_id` TEXT, `content` TEXT, `localFile` TEXT, `message_type` TEXT, `message_time` TEXT, `sender_id` TEXT, `read` TEXT, `extra` TEXT, `unionId` TEXT, `msgState` TEXT, `translation` TEXT, `translationEn` TEXT, `toId` TEXT, `selectState` TEXT, `jsonExtra` TEXT, `notDisturb` TEXT, PRIMARY KEY(`id`))");
  }
}
