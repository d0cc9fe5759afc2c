/*
 * Room data access for ImgSpotBean rows holding an id, integer spot coordinates, a session id and
 * an image file path. The constructor builds two statement adapters, one that inserts or replaces
 * and one that deletes by id. Each write runs in its own transaction on the shared RoomDatabase,
 * and the read maps every row for a session id into new beans.
 */
package com.mirevel.baiguotong.modules.teleconferencing.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mirevel.baiguotong.modules.teleconferencing.entity.ImgSpotBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ImgSpotBeanDao_Impl implements ImgSpotBeanDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ImgSpotBean> __insertionAdapterOfImgSpotBean;

  private final EntityDeletionOrUpdateAdapter<ImgSpotBean> __deletionAdapterOfImgSpotBean;

  public ImgSpotBeanDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Bind positions 1 to 5 must follow the column order in createQuery: id, spotX, spotY,
    // sessionId, imgFilePath.
    this.__insertionAdapterOfImgSpotBean = new EntityInsertionAdapter<ImgSpotBean>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final ImgSpotBean value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getSpotX());
        statement.bindLong(3, value.getSpotY());
        // Null strings are bound explicitly as SQL NULL instead of being passed to bindString.
        if (value.getSessionId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getSessionId());
        }
        if (value.getImgFilePath() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getImgFilePath());
        }
      }

      @Override
      protected String createQuery() {
        // nullif(?, 0) binds NULL when id is 0, so a bean with id 0 is inserted with no chosen
        // key, while a bean with id 7 replaces any row whose id is 7.
        return "INSERT OR REPLACE INTO `ImgSpotBean` (`id`,`spotX`,`spotY`,`sessionId`,`imgFilePath`) VALUES (nullif(?, 0),?,?,?,?)";
      }
    };
    this.__deletionAdapterOfImgSpotBean = new EntityDeletionOrUpdateAdapter<ImgSpotBean>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final ImgSpotBean value) {
        // Only the id is bound, so deletion ignores every other field of the bean.
        statement.bindLong(1, value.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `ImgSpotBean` WHERE `id` = ?";
      }
    };
  }

  @Override
  public long save(final ImgSpotBean imgSpotBean) {
    // Refuses to run inside a suspending transaction before it opens this blocking one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned value is the row id of the written row; marking success next lets
      // endTransaction commit instead of rolling back.
      long _result = __insertionAdapterOfImgSpotBean.insertAndReturnId(imgSpotBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteList(final List<ImgSpotBean> imgSpotBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All beans are deleted in one transaction, so an exception partway leaves none deleted; a
      // bean whose id matches no row changes nothing.
      __deletionAdapterOfImgSpotBean.handleMultiple(imgSpotBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ImgSpotBean imgSpotBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfImgSpotBean.handle(imgSpotBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ImgSpotBean> getListSpot(final String sessionId) {
    final String _sql = "SELECT * FROM ImgSpotBean WHERE sessionId=?";
    // The pooled query has one argument slot and must be released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null sessionId binds NULL, and because sessionId=NULL is never true in SQL, that call
    // returns an empty list.
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once before the loop, and a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSpotX = CursorUtil.getColumnIndexOrThrow(_cursor, "spotX");
      final int _cursorIndexOfSpotY = CursorUtil.getColumnIndexOrThrow(_cursor, "spotY");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfImgFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imgFilePath");
      // Presized to the row count; with no matching rows the result is an empty list, not null.
      final List<ImgSpotBean> _result = new ArrayList<ImgSpotBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ImgSpotBean _item;
        _item = new ImgSpotBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpSpotX;
        _tmpSpotX = _cursor.getInt(_cursorIndexOfSpotX);
        _item.setSpotX(_tmpSpotX);
        final int _tmpSpotY;
        _tmpSpotY = _cursor.getInt(_cursorIndexOfSpotY);
        _item.setSpotY(_tmpSpotY);
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _item.setSessionId(_tmpSessionId);
        final String _tmpImgFilePath;
        if (_cursor.isNull(_cursorIndexOfImgFilePath)) {
          _tmpImgFilePath = null;
        } else {
          _tmpImgFilePath = _cursor.getString(_cursorIndexOfImgFilePath);
        }
        _item.setImgFilePath(_tmpImgFilePath);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because no type converters are required for this entity's long, int and
   * String columns.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
