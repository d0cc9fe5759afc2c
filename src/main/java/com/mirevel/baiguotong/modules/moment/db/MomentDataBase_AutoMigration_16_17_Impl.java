/*
 * Moves the schema from version 16 to 17 by creating two tables, CurrencyGeoBean and
 * NewContactsBean, each with an autoincrementing id; no existing table is altered.
 */
package com.mirevel.baiguotong.modules.moment.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class MomentDataBase_AutoMigration_16_17_Impl extends Migration {
  public MomentDataBase_AutoMigration_16_17_Impl() {
    super(16, 17);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `CurrencyGeoBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `currency` TEXT, `country` TEXT, `symbol` TEXT)");
    // addressBook is the only NOT NULL column besides id, so every insert must give it a value.
    db.execSQL("CREATE TABLE IF NOT EXISTS `NewContactsBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phoneNumber` TEXT, `name` TEXT, `addressBook` INTEGER NOT NULL, `lanToCode` TEXT, `lanFromCode` TEXT)");
  }
}
