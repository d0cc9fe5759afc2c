/*
 * Moves the schema from version 22 to 23 by creating HotWordData; its source, target, language and
 * type text columns and all integer columns are NOT NULL, while the context, field and name
 * columns may be NULL.
 */
package com.mirevel.baiguotong.modules.moment.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class MomentDataBase_AutoMigration_22_23_Impl extends Migration {
  public MomentDataBase_AutoMigration_22_23_Impl() {
    super(22, 23);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `HotWordData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `hotSource` TEXT NOT NULL, `hotTarget` TEXT NOT NULL, `sourceLan` TEXT NOT NULL, `targetLan` TEXT NOT NULL, `contextSource` TEXT, `contextTarget` TEXT, `field` TEXT, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `hotType` INTEGER NOT NULL, `type` TEXT NOT NULL, `sourceName` TEXT, `targetName` TEXT)");
  }
}
