/*
 * Moves the schema from version 18 to 19 by creating the DownCloneVideo table, in which path may
 * be NULL but state must always be set.
 */
package com.mirevel.baiguotong.modules.moment.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class MomentDataBase_AutoMigration_18_19_Impl extends Migration {
  public MomentDataBase_AutoMigration_18_19_Impl() {
    super(18, 19);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `DownCloneVideo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `state` INTEGER NOT NULL)");
  }
}
