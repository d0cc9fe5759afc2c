/*
 * Moves the schema from version 15 to 16 by adding segmentedState to RecordDetail; because it is
 * NOT NULL it needs the default 0, which existing rows receive.
 */
package com.mirevel.baiguotong.modules.moment.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class MomentDataBase_AutoMigration_15_16_Impl extends Migration {
  public MomentDataBase_AutoMigration_15_16_Impl() {
    super(15, 16);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `RecordDetail` ADD COLUMN `segmentedState` INTEGER NOT NULL DEFAULT 0");
  }
}
