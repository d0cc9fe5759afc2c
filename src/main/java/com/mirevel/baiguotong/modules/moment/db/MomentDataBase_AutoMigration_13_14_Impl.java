/*
 * Moves the schema from version 13 to 14: adds commentContent to RecordDetail, adds selectPosition
 * to TeleconferenceRecord (0 for existing rows), then creates the ImgSpotBean table.
 */
package com.mirevel.baiguotong.modules.moment.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class MomentDataBase_AutoMigration_13_14_Impl extends Migration {
  public MomentDataBase_AutoMigration_13_14_Impl() {
    super(13, 14);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `RecordDetail` ADD COLUMN `commentContent` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `TeleconferenceRecord` ADD COLUMN `selectPosition` INTEGER NOT NULL DEFAULT 0");
    // AUTOINCREMENT keeps new ids above any id used before, even after deletes.
    db.execSQL("CREATE TABLE IF NOT EXISTS `ImgSpotBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `spotX` INTEGER NOT NULL, `spotY` INTEGER NOT NULL, `sessionId` TEXT, `imgFilePath` TEXT)");
  }
}
