/*
 * Moves the schema from version 10 to 11 by adding a nullable groupID text column to
 * TeleconferenceRecord and to GroupRecord, plus groupSubType to GroupRecord; existing rows get
 * NULL in each.
 */
package com.mirevel.baiguotong.modules.moment.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class MomentDataBase_AutoMigration_10_11_Impl extends Migration {
  public MomentDataBase_AutoMigration_10_11_Impl() {
    super(10, 11);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `TeleconferenceRecord` ADD COLUMN `groupID` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `GroupRecord` ADD COLUMN `groupID` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `GroupRecord` ADD COLUMN `groupSubType` TEXT DEFAULT NULL");
  }
}
