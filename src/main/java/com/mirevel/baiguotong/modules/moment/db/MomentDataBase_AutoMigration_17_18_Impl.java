/*
 * Moves the schema from version 17 to 18 by creating the ReceiveUnBindBean table; besides the
 * autoincrementing id only receivedTime is NOT NULL, and all other columns are nullable text.
 */
package com.mirevel.baiguotong.modules.moment.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class MomentDataBase_AutoMigration_17_18_Impl extends Migration {
  public MomentDataBase_AutoMigration_17_18_Impl() {
    super(17, 18);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `ReceiveUnBindBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nickname` TEXT, `username` TEXT, `deviceId` TEXT, `uid` TEXT, `receivedTime` INTEGER NOT NULL, `onSelect` TEXT, `allowUnbind` TEXT, `onBind` TEXT, `userUid` TEXT, `allBind` TEXT)");
  }
}
