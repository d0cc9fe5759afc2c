/*
 * Moves the schema from version 11 to 12: adds contentFormat to CustomerData, adds seven position
 * and path columns to RecordDetail, and creates the FriendBean table keyed by friendId.
 */
package com.mirevel.baiguotong.modules.moment.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class MomentDataBase_AutoMigration_11_12_Impl extends Migration {
  public MomentDataBase_AutoMigration_11_12_Impl() {
    super(11, 12);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `CustomerData` ADD COLUMN `contentFormat` TEXT DEFAULT NULL");
    // SQLite only accepts an added NOT NULL column with a non-null default, so existing rows get
    // -1 here and in each other position column.
    db.execSQL("ALTER TABLE `RecordDetail` ADD COLUMN `highLightStart` INTEGER NOT NULL DEFAULT -1");
    db.execSQL("ALTER TABLE `RecordDetail` ADD COLUMN `highLightEnd` INTEGER NOT NULL DEFAULT -1");
    db.execSQL("ALTER TABLE `RecordDetail` ADD COLUMN `commentPosition` INTEGER NOT NULL DEFAULT -1");
    db.execSQL("ALTER TABLE `RecordDetail` ADD COLUMN `photoPosition` INTEGER NOT NULL DEFAULT -1");
    db.execSQL("ALTER TABLE `RecordDetail` ADD COLUMN `photoPath` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `RecordDetail` ADD COLUMN `notePosition` INTEGER NOT NULL DEFAULT -1");
    db.execSQL("ALTER TABLE `RecordDetail` ADD COLUMN `notePath` TEXT DEFAULT NULL");
    // IF NOT EXISTS lets this run without error when the table is already there.
    db.execSQL("CREATE TABLE IF NOT EXISTS `FriendBean` (`friendId` INTEGER NOT NULL, `ipAddress` TEXT, `position` TEXT, PRIMARY KEY(`friendId`))");
  }
}
