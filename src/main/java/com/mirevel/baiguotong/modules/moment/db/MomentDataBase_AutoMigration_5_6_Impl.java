/*
 * Takes the schema from version 5 to 6 by adding one column to an existing table and creating one
 * new table.
 */
package com.mirevel.baiguotong.modules.moment.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class MomentDataBase_AutoMigration_5_6_Impl extends Migration {
  public MomentDataBase_AutoMigration_5_6_Impl() {
    super(5, 6);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // Existing TeleconferenceRecord rows get NULL in the new column; nothing is copied or
    // rewritten.
    db.execSQL("ALTER TABLE `TeleconferenceRecord` ADD COLUMN `subheadTitle` TEXT DEFAULT NULL");
    db.execSQL("CREATE TABLE IF NOT EXISTS `FileUpLoadData` (`fileKeyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileId` TEXT, `fileName` TEXT, `fileTranslationPath` TEXT, `fileOriginalPath` TEXT, `fileType` TEXT, `id` INTEGER NOT NULL)");
  }
}
