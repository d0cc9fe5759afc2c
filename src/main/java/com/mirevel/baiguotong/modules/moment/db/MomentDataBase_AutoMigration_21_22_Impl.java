/*
 * Moves the schema version from 21 to 22 without running any SQL, so tables and data stay as they
 * were.
 */
package com.mirevel.baiguotong.modules.moment.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class MomentDataBase_AutoMigration_21_22_Impl extends Migration {
  public MomentDataBase_AutoMigration_21_22_Impl() {
    super(21, 22);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
  }
}
