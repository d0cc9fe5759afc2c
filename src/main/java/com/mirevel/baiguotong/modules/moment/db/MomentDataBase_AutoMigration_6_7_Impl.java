/*
 * Takes the schema from version 6 to 7 by adding a nullable column to TeleconferenceRecord and
 * creating the FunctionInfoData table.
 */
package com.mirevel.baiguotong.modules.moment.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class MomentDataBase_AutoMigration_6_7_Impl extends Migration {
  public MomentDataBase_AutoMigration_6_7_Impl() {
    super(6, 7);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // With a NULL default, existing rows read NULL for summaryId until a later update sets it.
    db.execSQL("ALTER TABLE `TeleconferenceRecord` ADD COLUMN `summaryId` INTEGER DEFAULT NULL");
    // All four counter and type columns are NOT NULL without defaults, so inserts must supply
    // them.
    db.execSQL("CREATE TABLE IF NOT EXISTS `FunctionInfoData` (`functionInfoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `clickInfoNumber` INTEGER NOT NULL, `functionInfoType` INTEGER NOT NULL, `clickFunctionTime` INTEGER NOT NULL, `videoSelectType` INTEGER NOT NULL)");
  }
}
