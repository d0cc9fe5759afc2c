/*
 * Takes the schema from version 4 to 5 by adding the AddFriendNewData table; no existing table or
 * row is changed.
 */
package com.mirevel.baiguotong.modules.moment.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class MomentDataBase_AutoMigration_4_5_Impl extends Migration {
  public MomentDataBase_AutoMigration_4_5_Impl() {
    super(4, 5);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // Every column except id is nullable text, so a row needs only the values that are known.
    db.execSQL("CREATE TABLE IF NOT EXISTS `AddFriendNewData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createTime` TEXT, `updateTime` TEXT, `userId` TEXT, `friendId` TEXT, `status` TEXT, `appUserInf` TEXT)");
  }
}
