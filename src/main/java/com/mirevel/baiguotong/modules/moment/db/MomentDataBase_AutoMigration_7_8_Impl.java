/*
 * Takes the schema from version 7 to 8 by creating the Summary table; no existing table changes.
 */
package com.mirevel.baiguotong.modules.moment.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class MomentDataBase_AutoMigration_7_8_Impl extends Migration {
  public MomentDataBase_AutoMigration_7_8_Impl() {
    super(7, 8);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // name, lan and service are NOT NULL without defaults, so every insert must provide them.
    db.execSQL("CREATE TABLE IF NOT EXISTS `Summary` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `lan` TEXT NOT NULL, `service` TEXT NOT NULL, `timeStamp` TEXT, `source` TEXT, `target` TEXT)");
  }
}
