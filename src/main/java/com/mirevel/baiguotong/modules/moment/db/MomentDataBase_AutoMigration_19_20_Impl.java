/*
 * Moves the schema from version 19 to 20: adds a nullable recordType column to
 * TeleconferenceRecord and creates TextTranslateBean.
 */
package com.mirevel.baiguotong.modules.moment.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class MomentDataBase_AutoMigration_19_20_Impl extends Migration {
  public MomentDataBase_AutoMigration_19_20_Impl() {
    super(19, 20);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `TeleconferenceRecord` ADD COLUMN `recordType` TEXT DEFAULT NULL");
    // The six text, name and code columns are NOT NULL here; the 20 to 21 migration rebuilds the
    // table to make them nullable.
    db.execSQL("CREATE TABLE IF NOT EXISTS `TextTranslateBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sourceText` TEXT NOT NULL, `targetText` TEXT NOT NULL, `fromName` TEXT NOT NULL, `toName` TEXT NOT NULL, `fromCode` TEXT NOT NULL, `toCode` TEXT NOT NULL, `sourceTtsCode` TEXT, `targetTtsCode` TEXT, `isNormal` INTEGER NOT NULL, `sourceTTS` INTEGER NOT NULL, `targetTTS` INTEGER NOT NULL, `translateData` TEXT, `isCollection` INTEGER NOT NULL)");
  }
}
