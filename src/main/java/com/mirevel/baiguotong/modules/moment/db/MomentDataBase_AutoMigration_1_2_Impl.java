/*
 * Moves the schema from version 1 to 2 by creating the LastData and PhraseGrammar tables and an
 * index on PhraseGrammar's lanFrom column.
 */
package com.mirevel.baiguotong.modules.moment.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class MomentDataBase_AutoMigration_1_2_Impl extends Migration {
  public MomentDataBase_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `LastData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `messageId` TEXT, `content` TEXT, `messageType` TEXT, `messageTime` TEXT, `senderId` TEXT, `hasRead` TEXT, `extra` TEXT, `unionId` TEXT, `msgState` TEXT, `translation` TEXT, `toId` TEXT, `customName` TEXT, `customImg` TEXT, `imLan` TEXT, `unreadCount` INTEGER NOT NULL)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `PhraseGrammar` (`id` INTEGER NOT NULL, `lanFrom` TEXT NOT NULL, `content` TEXT, `createTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    // Must follow the table's creation, since an index cannot be built on a table that does not
    // exist yet; it serves lookups filtered by lanFrom.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_PhraseGrammar_lanFrom` ON `PhraseGrammar` (`lanFrom`)");
  }
}
