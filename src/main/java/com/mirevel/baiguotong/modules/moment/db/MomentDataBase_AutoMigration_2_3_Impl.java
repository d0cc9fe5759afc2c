/*
 * Moves the schema from version 2 to 3 by rebuilding PhraseGrammar: id becomes AUTOINCREMENT,
 * content becomes NOT NULL, and a new updateTime column is added.
 */
package com.mirevel.baiguotong.modules.moment.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class MomentDataBase_AutoMigration_2_3_Impl extends Migration {
  public MomentDataBase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_PhraseGrammar` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lanFrom` TEXT NOT NULL, `content` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL DEFAULT 0)");
    // updateTime is not listed, so copied rows take its default 0; every old content value must be
    // non-null or this copy fails.
    db.execSQL("INSERT INTO `_new_PhraseGrammar` (`id`,`lanFrom`,`content`,`createTime`) SELECT `id`,`lanFrom`,`content`,`createTime` FROM `PhraseGrammar`");
    db.execSQL("DROP TABLE `PhraseGrammar`");
    db.execSQL("ALTER TABLE `_new_PhraseGrammar` RENAME TO `PhraseGrammar`");
    // Dropping the old table also dropped its index, so the index is created again on the renamed
    // table.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_PhraseGrammar_lanFrom` ON `PhraseGrammar` (`lanFrom`)");
  }
}
