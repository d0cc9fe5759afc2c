/*
 * Takes the schema from version 9 to 10 by adding one column to ChatGptMsg.
 */
package com.mirevel.baiguotong.modules.moment.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class MomentDataBase_AutoMigration_9_10_Impl extends Migration {
  public MomentDataBase_AutoMigration_9_10_Impl() {
    super(9, 10);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // NOT NULL needs the default, so existing rows get 1.
    db.execSQL("ALTER TABLE `ChatGptMsg` ADD COLUMN `finalSource` INTEGER NOT NULL DEFAULT 1");
  }
}
