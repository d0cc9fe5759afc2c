/*
 * Takes the schema from version 8 to 9 in four statements: one new column on RecordDetail, then
 * three new tables.
 */
package com.mirevel.baiguotong.modules.moment.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class MomentDataBase_AutoMigration_8_9_Impl extends Migration {
  public MomentDataBase_AutoMigration_8_9_Impl() {
    super(8, 9);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // SQLite refuses to add a NOT NULL column without a default, so DEFAULT 0 is required; every
    // existing RecordDetail row gets recordID 0.
    db.execSQL("ALTER TABLE `RecordDetail` ADD COLUMN `recordID` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("CREATE TABLE IF NOT EXISTS `LiveViewerMsg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `liveId` INTEGER NOT NULL, `source` TEXT NOT NULL, `target` TEXT NOT NULL, `partial` INTEGER NOT NULL)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `GroupRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupName` TEXT)");
    // itemType listed before id only changes the column order in the table, not which column is
    // the key.
    db.execSQL("CREATE TABLE IF NOT EXISTS `ChatGptMsg` (`itemType` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `source` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `msgState` INTEGER NOT NULL, `recordsId` TEXT, `chatType` INTEGER NOT NULL)");
  }
}
