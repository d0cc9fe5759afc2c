/*
 * Stores LiveViewerMsg rows and reads back the ones with a given liveId, either all at once or
 * page by page. insert writes one message inside a transaction and returns its row id; the nullif
 * in the insert SQL turns an id of 0 into NULL so the database can assign a key. getMsgList and
 * getMsgListByLiveId run the same query and map columns to the entity through the same sequence of
 * setters, so a change to one mapping has to be copied to the other. partial is a plain boolean
 * stored as 1 or 0.
 */
package com.mirevel.baiguotong.modules.live.beans;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveViewerMsgDao_Impl implements LiveViewerMsgDao {
  private final RoomDatabase __db;

  // Reused by every insert call; its SQL fixes the bind order as id, liveId, source, target,
  // partial.
  private final EntityInsertionAdapter<LiveViewerMsg> __insertionAdapterOfLiveViewerMsg;

  public LiveViewerMsgDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLiveViewerMsg = new EntityInsertionAdapter<LiveViewerMsg>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `LiveViewerMsg` (`id`,`liveId`,`source`,`target`,`partial`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final LiveViewerMsg value) {
        // An id of 0 becomes NULL through nullif(?, 0), so a new message with id 0 gets a fresh
        // key, while a message with id 5 replaces any row already holding id 5.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLiveId());
        if (value.getSource() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSource());
        }
        if (value.getTarget() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTarget());
        }
        // partial is a primitive here, so it is always bound as 1 or 0 and never as NULL.
        final int _tmp;
        _tmp = value.getPartial() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
  }

  @Override
  public long insert(final LiveViewerMsg msg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite row id of the written row, which is how a caller
      // learns the key chosen for an id of 0. If the insert throws, the transaction rolls back and
      // nothing is returned.
      final long _result = __insertionAdapterOfLiveViewerMsg.insertAndReturnId(msg);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PagingSource<Integer, LiveViewerMsg> getMsgListByLiveId(final long liveId) {
    final String _sql = "select * from LiveViewerMsg where liveId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, liveId);
    // The paging source runs this statement one page at a time with limit and offset. It also
    // watches the LiveViewerMsg table, so writes to that table invalidate the source and cause a
    // reload.
    return new LimitOffsetPagingSource<LiveViewerMsg>(_statement, __db, "LiveViewerMsg") {
      @Override
      protected List<LiveViewerMsg> convertRows(final Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfLiveId = CursorUtil.getColumnIndexOrThrow(cursor, "liveId");
        final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
        final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(cursor, "target");
        final int _cursorIndexOfPartial = CursorUtil.getColumnIndexOrThrow(cursor, "partial");
        final List<LiveViewerMsg> _result = new ArrayList<LiveViewerMsg>(cursor.getCount());
        while(cursor.moveToNext()) {
          final LiveViewerMsg _item;
          // Built with the no-argument constructor and filled by setters, so any field not set
          // here keeps its default.
          _item = new LiveViewerMsg();
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          _item.setId(_tmpId);
          final long _tmpLiveId;
          _tmpLiveId = cursor.getLong(_cursorIndexOfLiveId);
          _item.setLiveId(_tmpLiveId);
          final String _tmpSource;
          if (cursor.isNull(_cursorIndexOfSource)) {
            _tmpSource = null;
          } else {
            _tmpSource = cursor.getString(_cursorIndexOfSource);
          }
          _item.setSource(_tmpSource);
          final String _tmpTarget;
          if (cursor.isNull(_cursorIndexOfTarget)) {
            _tmpTarget = null;
          } else {
            _tmpTarget = cursor.getString(_cursorIndexOfTarget);
          }
          _item.setTarget(_tmpTarget);
          final boolean _tmpPartial;
          final int _tmp;
          // 0 reads as false and any other number reads as true.
          _tmp = cursor.getInt(_cursorIndexOfPartial);
          _tmpPartial = _tmp != 0;
          _item.setPartial(_tmpPartial);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public List<LiveViewerMsg> getMsgList(final long liveId) {
    final String _sql = "select * from LiveViewerMsg where liveId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, liveId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveId");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfPartial = CursorUtil.getColumnIndexOrThrow(_cursor, "partial");
      final List<LiveViewerMsg> _result = new ArrayList<LiveViewerMsg>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveViewerMsg _item;
        _item = new LiveViewerMsg();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpLiveId;
        _tmpLiveId = _cursor.getLong(_cursorIndexOfLiveId);
        _item.setLiveId(_tmpLiveId);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpTarget;
        if (_cursor.isNull(_cursorIndexOfTarget)) {
          _tmpTarget = null;
        } else {
          _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
        }
        _item.setTarget(_tmpTarget);
        final boolean _tmpPartial;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPartial);
        _tmpPartial = _tmp != 0;
        _item.setPartial(_tmpPartial);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because no column needs a type converter; the boolean is mapped inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
