/*
 * Runs the SQLite work for the PhraseGrammar table through Room. It saves one phrase with
 * insert-or-replace and deletes either one row by id or every row. It reads the phrases of one
 * source language as paged sources or as a plain list. Each write runs in its own transaction, and
 * each read maps the row's five columns, looked up by name, onto a new PhraseGrammar. The paged
 * sources invalidate themselves when Room reports a change to the table, so the pager can load
 * fresh data.
 */
package com.mirevel.baiguotong.modules.moment.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mirevel.baiguotong.modules.simultaneous.bean.PhraseGrammar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for saved phrases, listed newest first per source language.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PhraseGrammarDao_Impl implements PhraseGrammarDao {
  private final RoomDatabase __db;

  // Holds the INSERT text and binds one entity's fields, in column order, to its five
  // placeholders.
  private final EntityInsertionAdapter<PhraseGrammar> __insertionAdapterOfPhraseGrammar;

  // Shared statements are acquired before use and released afterwards, which delete and deleteById
  // do in their outer finally blocks.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public PhraseGrammarDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhraseGrammar = new EntityInsertionAdapter<PhraseGrammar>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so the database assigns the key. A non-zero id
        // is written as given, and OR REPLACE overwrites a row it clashes with. For example, id 0
        // adds a new phrase, while id 7 replaces the row keyed 7.
        return "INSERT OR REPLACE INTO `PhraseGrammar` (`id`,`lanFrom`,`content`,`createTime`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PhraseGrammar entity) {
        statement.bindLong(1, entity.getId());
        // lanFrom and content are bound without a null check, and bindString rejects null, so both
        // must be set before saving.
        statement.bindString(2, entity.getLanFrom());
        statement.bindString(3, entity.getContent());
        statement.bindLong(4, entity.getCreateTime());
        statement.bindLong(5, entity.getUpdateTime());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM PhraseGrammar";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM PhraseGrammar where id = ?";
        return _query;
      }
    };
  }

  @Override
  public void save(final PhraseGrammar phrase) {
    // Room rejects this blocking call when a suspending transaction is open on the current thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhraseGrammar.insert(phrase);
      // Without this mark endTransaction rolls back, so an exception from insert leaves the table
      // unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The compiled statement may be handed to later callers, so it is returned in the outer
    // finally even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes the phrases of every language, not only those of the current one.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public PagingSource<Integer, PhraseGrammar> getPhraseList(final String lanFrom) {
    // Newest first; rows with the same createTime come back in no fixed order.
    final String _sql = "SELECT * FROM PhraseGrammar where lanFrom = ? order by createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // In SQL, lanFrom = NULL never matches, so a null language gives an empty result rather than
    // the rows whose language is null.
    if (lanFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lanFrom);
    }
    // Each page is read with LIMIT and OFFSET, and the source invalidates itself when the
    // PhraseGrammar table changes, such as after save or deleteById.
    return new LimitOffsetPagingSource<PhraseGrammar>(_statement, __db, "PhraseGrammar") {
      @Override
      @NonNull
      protected List<PhraseGrammar> convertRows(@NonNull final Cursor cursor) {
        // Columns are found by name, so the order that SELECT * returns does not matter; a missing
        // column throws.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfLanFrom = CursorUtil.getColumnIndexOrThrow(cursor, "lanFrom");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
        final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
        // The cursor holds only the current page, so the list is sized to that page.
        final List<PhraseGrammar> _result = new ArrayList<PhraseGrammar>(cursor.getCount());
        while (cursor.moveToNext()) {
          final PhraseGrammar _item;
          _item = new PhraseGrammar();
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          _item.setId(_tmpId);
          final String _tmpLanFrom;
          _tmpLanFrom = cursor.getString(_cursorIndexOfLanFrom);
          _item.setLanFrom(_tmpLanFrom);
          final String _tmpContent;
          _tmpContent = cursor.getString(_cursorIndexOfContent);
          _item.setContent(_tmpContent);
          final long _tmpCreateTime;
          _tmpCreateTime = cursor.getLong(_cursorIndexOfCreateTime);
          _item.setCreateTime(_tmpCreateTime);
          final long _tmpUpdateTime;
          _tmpUpdateTime = cursor.getLong(_cursorIndexOfUpdateTime);
          _item.setUpdateTime(_tmpUpdateTime);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public List<PhraseGrammar> getPhraseList2(final String lanFrom) {
    // Same query as getPhraseList, but it runs at once on the calling thread and returns every
    // matching row, so it should not run on the main thread.
    final String _sql = "SELECT * FROM PhraseGrammar where lanFrom = ? order by createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lanFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lanFrom);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is read in place without copying it into memory, and no cancellation signal is
    // given.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLanFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "lanFrom");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final List<PhraseGrammar> _result = new ArrayList<PhraseGrammar>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PhraseGrammar _item;
        _item = new PhraseGrammar();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpLanFrom;
        _tmpLanFrom = _cursor.getString(_cursorIndexOfLanFrom);
        _item.setLanFrom(_tmpLanFrom);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to Room's pool even if mapping throws;
      // _statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PagingSource<Integer, PhraseGrammar> searchPhraseList(final String lanFrom, final String content) {
    // Matches phrases of the language whose content contains the text anywhere. For example, "ell"
    // matches "hello", and SQLite's LIKE ignores case only for ASCII letters by default. A % or _
    // in the text still acts as a wildcard, and an empty string matches every phrase of the
    // language. A null content matches nothing, because '%' || NULL is NULL. Without ORDER BY, the
    // row order is up to SQLite.
    final String _sql = "SELECT * FROM PhraseGrammar where lanFrom = ? and content like '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (lanFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lanFrom);
    }
    _argIndex = 2;
    if (content == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, content);
    }
    // Invalidated on table changes like the source from getPhraseList, so search results follow
    // saves and deletes.
    return new LimitOffsetPagingSource<PhraseGrammar>(_statement, __db, "PhraseGrammar") {
      @Override
      @NonNull
      protected List<PhraseGrammar> convertRows(@NonNull final Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfLanFrom = CursorUtil.getColumnIndexOrThrow(cursor, "lanFrom");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
        final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
        final List<PhraseGrammar> _result = new ArrayList<PhraseGrammar>(cursor.getCount());
        while (cursor.moveToNext()) {
          final PhraseGrammar _item;
          _item = new PhraseGrammar();
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          _item.setId(_tmpId);
          final String _tmpLanFrom;
          _tmpLanFrom = cursor.getString(_cursorIndexOfLanFrom);
          _item.setLanFrom(_tmpLanFrom);
          final String _tmpContent;
          _tmpContent = cursor.getString(_cursorIndexOfContent);
          _item.setContent(_tmpContent);
          final long _tmpCreateTime;
          _tmpCreateTime = cursor.getLong(_cursorIndexOfCreateTime);
          _item.setCreateTime(_tmpCreateTime);
          final long _tmpUpdateTime;
          _tmpUpdateTime = cursor.getLong(_cursorIndexOfUpdateTime);
          _item.setUpdateTime(_tmpUpdateTime);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // An id that matches no row deletes nothing and raises no error.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps to a plain int, long or String.
    return Collections.emptyList();
  }
}
