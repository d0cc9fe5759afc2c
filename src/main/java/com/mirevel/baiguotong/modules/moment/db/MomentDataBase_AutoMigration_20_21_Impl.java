/*
 * Moves the schema from version 20 to 21: creates ContactVoIpBean keyed by number, then rebuilds
 * TextTranslateBean so its six text columns lose NOT NULL, copying every row across.
 */
package com.mirevel.baiguotong.modules.moment.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class MomentDataBase_AutoMigration_20_21_Impl extends Migration {
  public MomentDataBase_AutoMigration_20_21_Impl() {
    super(20, 21);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `ContactVoIpBean` (`number` TEXT NOT NULL, `country` TEXT, `contactName` TEXT, `lanFromCode` TEXT, `lanToCode` TEXT, `lanType` TEXT, PRIMARY KEY(`number`))");
    // SQLite's ALTER TABLE cannot drop a NOT NULL constraint, so a new table is built, filled and
    // swapped in.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_TextTranslateBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sourceText` TEXT, `targetText` TEXT, `fromName` TEXT, `toName` TEXT, `fromCode` TEXT, `toCode` TEXT, `sourceTtsCode` TEXT, `targetTtsCode` TEXT, `isNormal` INTEGER NOT NULL, `sourceTTS` INTEGER NOT NULL, `targetTTS` INTEGER NOT NULL, `translateData` TEXT, `isCollection` INTEGER NOT NULL)");
    // Copying before the drop is what keeps the data, and ids are copied too, so existing rows
    // keep their keys.
    db.execSQL("INSERT INTO `_new_TextTranslateBean` (`id`,`sourceText`,`targetText`,`fromName`,`toName`,`fromCode`,`toCode`,`sourceTtsCode`,`targetTtsCode`,`isNormal`,`sourceTTS`,`targetTTS`,`translateData`,`isCollection`) SELECT `id`,`sourceText`,`targetText`,`fromName`,`toName`,`fromCode`,`toCode`,`sourceTtsCode`,`targetTtsCode`,`isNormal`,`sourceTTS`,`targetTTS`,`translateData`,`isCollection` FROM `TextTranslateBean`");
    db.execSQL("DROP TABLE `TextTranslateBean`");
    // The rename can only follow the drop, since the old name must be free.
    db.execSQL("ALTER TABLE `_new_TextTranslateBean` RENAME TO `TextTranslateBean`");
  }
}
