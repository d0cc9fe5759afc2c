/*
 * Moves the schema from version 12 to 13 by adding four columns to RecordDetail: sourceState,
 * which is NOT NULL and set to 0 for existing rows, and three nullable text columns that start as
 * NULL.
 */
package com.mirevel.baiguotong.modules.moment.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class MomentDataBase_AutoMigration_12_13_Impl extends Migration {
  public MomentDataBase_AutoMigration_12_13_Impl() {
    super(12, 13);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `RecordDetail` ADD COLUMN `sourceState` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `RecordDetail` ADD COLUMN `fromLanSpeechCode` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `RecordDetail` ADD COLUMN `toLanSpeechCode` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `RecordDetail` ADD COLUMN `lxService` TEXT DEFAULT NULL");
  }
}
