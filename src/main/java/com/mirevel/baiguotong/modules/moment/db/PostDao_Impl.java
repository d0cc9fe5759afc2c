/*
 * Stores and reads Post rows in the SQLite table post through Room. Each Post is flattened into 28
 * bound columns on the way in and rebuilt by column name on the way out. Writes go through one
 * insertion adapter or through reusable update and delete statements built in the constructor, and
 * every write is wrapped in a database transaction. Reads come back three ways: paging sources
 * that are invalidated when post changes, one blocking single-row lookup, and LiveData that
 * re-runs its query whenever post is invalidated. A shared Converters field turns the PostComment
 * list into one text column and back again.
 */
package com.mirevel.baiguotong.modules.moment.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mirevel.baiguotong.modules.moment.model.Post;
import com.mirevel.baiguotong.modules.moment.model.PostComment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements PostDao against the single RoomDatabase handed to the constructor. Every adapter,
 * statement holder and query below is bound to that database, so one instance of this class serves
 * only that database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PostDao_Impl implements PostDao {
  // Every transaction, query and invalidation-tracker call below goes through this database. The
  // field is final, so an instance never switches to another database after construction.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement used by both save overloads. Its bind
  // positions and the column list in createQuery must stay in step, because a mismatch silently
  // writes values into the wrong columns.
  private final EntityInsertionAdapter<Post> __insertionAdapterOfPost;

  // Turns the PostComment list into the text stored in lxPostsCommentList and back. It is called
  // by the insert binding, by the five-argument updateComment, and by every row mapper in the read
  // methods.
  private final Converters __converters = new Converters();

  // Holds the update that sets like count, comment count and like flag together for one
  // sequenceId. Each use runs acquire and then release, so the compiled statement is reused rather
  // than rebuilt on every call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateComment;

  // Comment-count-only update shared by updateComment(long, long) and updateComments. Both callers
  // must bind commentsNumber at position 1 and sequenceId at position 2, whatever order their own
  // parameters use.
  private final SharedSQLiteStatement __preparedStmtOfUpdateComment_1;

  // Extends the three-field update so that it also rewrites the serialized comment list. Counts,
  // flag and list then change together in one statement under one transaction.
  private final SharedSQLiteStatement __preparedStmtOfUpdateComment_2;

  // Deletes every row of post, because the SQL has no WHERE clause.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Deletes by sequenceId and matches any number of rows, including none.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Deletes every post of one uid, whatever its showModuleId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUid;

  // Deletes every post carrying one showModuleId, whatever its uid.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByShowModuleId;

  // Overwrites both audio text columns of one post in a single statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAudioTranslation;

  // Stores a translation and, in the same statement, forces openTranslation to 1.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTranslation;

  // Sets the stick value that getPostsByUidInUserInfo sorts on.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStick;

  // Sets the collect flag, stored as 1 or 0.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCollection;

  // Sets openTranslation directly, which also allows switching it back off.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOpenTranslation;

  // Only stores the database and creates the adapter and statement holders. A
  // SharedSQLiteStatement compiles its SQL on first acquire, so building this object does not
  // itself run any SQL.
  public PostDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies both the INSERT text and the per-row binding. The insert
    // calls on it run this binding once for each Post they are given.
    this.__insertionAdapterOfPost = new EntityInsertionAdapter<Post>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final Post entity) {
        // Placeholder 1 is sequenceId. Each later index matches the same position in createQuery's
        // column list, so adding or removing a column means editing both places together.
        statement.bindLong(1, entity.getSequenceId());
        // Nullable text fields take bindNull when the getter returns null. The row then holds SQL
        // NULL, and the readers below turn that back into a null field.
        if (entity.getAvatar() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAvatar());
        }
        // Booleans are stored as integers, with true written as 1 and false as 0. Every reader
        // treats any nonzero value as true, so a stored 2 would also read back as true.
        final int _tmp;
        _tmp = entity.getLike() ? 1 : 0;
        statement.bindLong(3, _tmp);
        // The counts are bound as long values. The readers narrow them back with getInt, so a
        // stored value beyond int range would not come back unchanged.
        statement.bindLong(4, entity.getLikeNumber());
        statement.bindLong(5, entity.getCommentsNumber());
        if (entity.getContent() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getContent());
        }
        if (entity.getTranslation() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTranslation());
        }
        if (entity.getAudioContent() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAudioContent());
        }
        if (entity.getAudioTranslation() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAudioTranslation());
        }
        if (entity.getGender() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getGender());
        }
        // id is bound with no null check, unlike the text fields, so a value is always written for
        // it.
        statement.bindLong(11, entity.getId());
        if (entity.getImLang() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getImLang());
        }
        if (entity.getName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getName());
        }
        // time, type and uid are bound as plain numbers with no null branch. uid is the filter for
        // deleteByUid and for both uid-based paging queries.
        statement.bindLong(14, entity.getTime());
        statement.bindLong(15, entity.getType());
        statement.bindLong(16, entity.getUid());
        // moduleId is the one numeric field checked for null here. A null is stored as SQL NULL;
        // otherwise the value is unboxed and bound as a long.
        if (entity.getModuleId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getModuleId());
        }
        if (entity.getSubModuleName() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getSubModuleName());
        }
        if (entity.getMedia() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getMedia());
        }
        if (entity.getCountry() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getCountry());
        }
        if (entity.getFiled1() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getFiled1());
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getCreateTime());
        }
        // The comment list is converted before binding. Whatever string Converters returns goes
        // into column 23, or SQL NULL when it returns null.
        final String _tmp_1 = __converters.postCommentsToString(entity.getLxPostsCommentList());
        if (_tmp_1 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_1);
        }
        // stick is bound as a long, and getPostsByUidInUserInfo orders posts by it in descending
        // order.
        statement.bindLong(24, entity.getStick());
        final int _tmp_2;
        // collect uses the same 1 or 0 encoding as like, and updateCollection writes that same
        // encoding.
        _tmp_2 = entity.getCollect() ? 1 : 0;
        statement.bindLong(25, _tmp_2);
        if (entity.getPosition() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getPosition());
        }
        // showModuleId is the value that getPosts, getPostsByShowModuleId, getPostsByUidInUserInfo
        // and deleteByShowModuleId filter on.
        statement.bindLong(27, entity.getShowModuleId());
        final int _tmp_3;
        // openTranslation is the 28th and last placeholder. updateOpenTranslation can later change
        // it, and updateTranslation forces it to 1.
        _tmp_3 = entity.getOpenTranslation() ? 1 : 0;
        statement.bindLong(28, _tmp_3);
      }

      @Override
      protected String createQuery() {
        // In SQLite, OR REPLACE deletes any existing row whose primary or unique key clashes with
        // the new row, then inserts the new one. Saving a post that is already stored therefore
        // replaces every column, including counts, flags and the comment list.
        return "INSERT OR REPLACE INTO `Post` (`sequenceId`,`avatar`,`like`,`likeNumber`,`commentsNumber`,`content`,`translation`,`audioContent`,`audioTranslation`,`gender`,`id`,`imLang`,`name`,`time`,`type`,`uid`,`moduleId`,`subModuleName`,`media`,`country`,`filed1`,`createTime`,`lxPostsCommentList`,`stick`,`collect`,`position`,`showModuleId`,`openTranslation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfUpdateComment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders: 1 likeNumber, 2 commentsNumber, 3 like, 4 sequenceId. like is back-quoted
        // because LIKE is an SQL keyword.
        final String _query = "update post set likeNumber =? , commentsNumber =? , `like` =? where sequenceId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateComment_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders: 1 commentsNumber, 2 sequenceId. No other column is touched.
        final String _query = "update post set commentsNumber =?  where sequenceId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateComment_2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Five placeholders. The fourth takes the converted comment-list string or NULL, and
        // sequenceId moves to position 5.
        final String _query = "update post set likeNumber =? , commentsNumber =? , `like` =?, lxPostsCommentList =? where sequenceId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM post";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removing a sequenceId that has no row changes nothing and raises no error.
        final String _query = "DELETE FROM post WHERE sequenceId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM post WHERE uid =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByShowModuleId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM post WHERE showModuleId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAudioTranslation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders: 1 audioContent, 2 audioTranslation, 3 sequenceId. Passing null for either
        // text clears that column.
        final String _query = "update post set audioContent =? , audioTranslation =? where sequenceId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTranslation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The literal openTranslation = 1 means that any stored translation, even a null one, also
        // marks the post as open. Only the translation text and the sequenceId are bound.
        final String _query = "update post set translation =? , openTranslation = 1 where sequenceId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStick = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders: 1 stick, 2 sequenceId.
        final String _query = "update post set stick =?  where sequenceId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCollection = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders: 1 collect as 1 or 0, 2 sequenceId.
        final String _query = "update post set collect =?  where sequenceId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOpenTranslation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders: 1 openTranslation as 1 or 0, 2 sequenceId.
        final String _query = "update post set openTranslation =?  where sequenceId=?";
        return _query;
      }
    };
  }

  // Inserts the whole list inside one transaction, so if any row fails, endTransaction rolls back
  // the rows already inserted in this call. An empty list inserts nothing and commits an empty
  // transaction.
  @Override
  public void save(final List<Post> modules) {
    // Room check that throws when a blocking call like this one runs in a coroutine context
    // inherited from a suspending transaction, instead of on that transaction's own thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPost.insert(modules);
      // Success is marked only after every insert has returned. An exception skips this line, and
      // the finally block then ends the transaction without committing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-row form of save with the same transaction handling. If the caller already holds a
  // transaction, this begin and end nest inside it.
  @Override
  public void save(final Post modules) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPost.insert(modules);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the row count from executeUpdateDelete: 0 when no post has this sequenceId, otherwise
  // the number of matching rows. The Post objects already read from the database are not changed,
  // so callers depend on the observers to refresh.
  @Override
  public int updateComment(final int likeNumber, final int commentsNumber, final boolean like,
      final int sequenceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateComment.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, likeNumber);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, commentsNumber);
    _argIndex = 3;
    final int _tmp;
    // Same 1 or 0 encoding that the insert binding uses for like.
    _tmp = like ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    // sequenceId arrives as an int and is widened to long for binding, so this overload can only
    // match ids that fit in an int.
    _stmt.bindLong(_argIndex, sequenceId);
    // The outer finally hands the shared statement back to its holder even when execution throws.
    // The inner finally ends the transaction, which rolls back when setTransactionSuccessful was
    // not reached.
    try {
      __db.beginTransaction();
      try {
        // Example: likeNumber 3, commentsNumber 5, like true and sequenceId 42 set that row to 3,
        // 5 and 1, and return 1 when exactly one such row exists.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateComment.release(_stmt);
    }
  }

  // Writes only commentsNumber and returns the affected row count. Likes, the like flag and the
  // stored comment list stay as they were.
  @Override
  public int updateComment(final long commentsNumber, final long sequenceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateComment_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, commentsNumber);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sequenceId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateComment_1.release(_stmt);
    }
  }

  // Like the four-argument form, but it also replaces the stored comment list, all in one update
  // and one transaction.
  @Override
  public int updateComment(final int likeNumber, final int commentsNumber, final boolean like,
      final int sequenceId, final List<PostComment> lxPostsCommentList) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateComment_2.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, likeNumber);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, commentsNumber);
    _argIndex = 3;
    final int _tmp;
    _tmp = like ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    // The list is converted before the transaction opens. A null result from the converter is
    // bound as SQL NULL in the branch below.
    final String _tmp_1 = __converters.postCommentsToString(lxPostsCommentList);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 5;
    // sequenceId goes last, at position 5, to match the WHERE clause of this statement.
    _stmt.bindLong(_argIndex, sequenceId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateComment_2.release(_stmt);
    }
  }

  // Empties the table. The count from executeUpdateDelete is dropped, so callers cannot learn how
  // many posts were removed.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Once the outermost transaction ends, Room's invalidation tracker marks post as changed,
        // so the open paging sources and LiveData queries below reload.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Deletes by sequenceId given as an int, so only ids within int range can be targeted from here.
  @Override
  public void deleteById(final int sequenceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sequenceId);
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

  // uid is a long here, matching the long uid the insert binding stores.
  @Override
  public void deleteByUid(final long uid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUid.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByUid.release(_stmt);
    }
  }

  // Removes a whole module's posts in one statement and one transaction.
  @Override
  public void deleteByShowModuleId(final int showModuleId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByShowModuleId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, showModuleId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByShowModuleId.release(_stmt);
    }
  }

  // Parameters list sequenceId first, but the SQL needs the two texts first, so sequenceId is
  // bound last at index 3.
  @Override
  public void updateAudioTranslation(final long sequenceId, final String audioContent,
      final String audioTranslation) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAudioTranslation.acquire();
    int _argIndex = 1;
    // Nulls are bound as SQL NULL, so calling with null audioContent clears any stored value
    // instead of leaving it unchanged.
    if (audioContent == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, audioContent);
    }
    _argIndex = 2;
    if (audioTranslation == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, audioTranslation);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, sequenceId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAudioTranslation.release(_stmt);
    }
  }

  // Stores the translation text and, through the SQL itself, sets openTranslation to 1. No count
  // is returned.
  @Override
  public void updateTranslation(final long sequenceId, final String translation) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTranslation.acquire();
    int _argIndex = 1;
    // A null translation is stored as NULL while openTranslation is still set to 1 by the
    // statement.
    if (translation == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, translation);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sequenceId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTranslation.release(_stmt);
    }
  }

  // Both values are longs. A larger stick sorts earlier in getPostsByUidInUserInfo, and equal
  // stick values fall back to newest sequenceId first.
  @Override
  public void updateStick(final long sequenceId, final long stick) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStick.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, stick);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sequenceId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateStick.release(_stmt);
    }
  }

  // Writes the collect flag as 1 for true and 0 for false. Readers treat any nonzero value as
  // collected.
  @Override
  public void updateCollection(final long sequenceId, final boolean collect) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCollection.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = collect ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sequenceId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateCollection.release(_stmt);
    }
  }

  // This is the only method shown that can set openTranslation back to 0 after updateTranslation
  // forced it to 1.
  @Override
  public void updateOpenTranslation(final long sequenceId, final boolean openTranslation) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOpenTranslation.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = openTranslation ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sequenceId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateOpenTranslation.release(_stmt);
    }
  }

  // Runs the same SQL as updateComment(long, long), but its parameters arrive in the opposite
  // order, sequenceId first. The binding below still puts commentsNumber at 1 and sequenceId at 2.
  // Unlike that overload, it returns nothing.
  @Override
  public void updateComments(final long sequenceId, final long commentsNumber) {
    __db.assertNotSuspendingTransaction();
    // Shares __preparedStmtOfUpdateComment_1 with the other overload. The holder lends its cached
    // statement to one caller at a time and builds a fresh statement while the cached one is in
    // use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateComment_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, commentsNumber);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sequenceId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateComment_1.release(_stmt);
    }
  }

  // Pages every post with this showModuleId, highest sequenceId first. The bound query is handed
  // to LimitOffsetPagingSource, which adds LIMIT and OFFSET for each page and is invalidated when
  // post changes.
  @Override
  public PagingSource<Integer, Post> getPosts(final int showModuleId) {
    final String _sql = "select * from post where showModuleId = ? order by sequenceId desc";
    // Takes a pooled query sized for one argument. The paging source keeps using it after this
    // method returns, so it is not released here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, showModuleId);
    // "post" names the table whose invalidation ends this source. A paging library consumer then
    // asks the DAO for a new source over the current data.
    return new LimitOffsetPagingSource<Post>(_statement, __db, "post") {
      @Override
      protected List<Post> convertRows(Cursor cursor) {
        // Each column index is looked up by name once per page instead of once per row.
        // getColumnIndexOrThrow fails at once if any of the 28 expected columns is missing from
        // the result.
        final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(cursor, "sequenceId");
        final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
        final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(cursor, "like");
        final int _cursorIndexOfLikeNumber = CursorUtil.getColumnIndexOrThrow(cursor, "likeNumber");
        final int _cursorIndexOfCommentsNumber = CursorUtil.getColumnIndexOrThrow(cursor, "commentsNumber");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
        final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(cursor, "translation");
        final int _cursorIndexOfAudioContent = CursorUtil.getColumnIndexOrThrow(cursor, "audioContent");
        final int _cursorIndexOfAudioTranslation = CursorUtil.getColumnIndexOrThrow(cursor, "audioTranslation");
        final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfImLang = CursorUtil.getColumnIndexOrThrow(cursor, "imLang");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
        final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(cursor, "moduleId");
        final int _cursorIndexOfSubModuleName = CursorUtil.getColumnIndexOrThrow(cursor, "subModuleName");
        final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(cursor, "media");
        final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(cursor, "country");
        final int _cursorIndexOfFiled1 = CursorUtil.getColumnIndexOrThrow(cursor, "filed1");
        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
        final int _cursorIndexOfLxPostsCommentList = CursorUtil.getColumnIndexOrThrow(cursor, "lxPostsCommentList");
        final int _cursorIndexOfStick = CursorUtil.getColumnIndexOrThrow(cursor, "stick");
        final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(cursor, "collect");
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
        final int _cursorIndexOfShowModuleId = CursorUtil.getColumnIndexOrThrow(cursor, "showModuleId");
        final int _cursorIndexOfOpenTranslation = CursorUtil.getColumnIndexOrThrow(cursor, "openTranslation");
        // The list is sized to the page's row count so that it does not need to grow while rows
        // are added.
        final List<Post> _result = new ArrayList<Post>(cursor.getCount());
        while(cursor.moveToNext()) {
          final Post _item;
          final long _tmpSequenceId;
          // sequenceId is read as a long and has no null branch. It is the newest-first sort key
          // for this query.
          _tmpSequenceId = cursor.getLong(_cursorIndexOfSequenceId);
          final String _tmpAvatar;
          // Text columns follow one pattern: SQL NULL becomes a null field, and anything else is
          // read as a string.
          if (cursor.isNull(_cursorIndexOfAvatar)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = cursor.getString(_cursorIndexOfAvatar);
          }
          final boolean _tmpLike;
          final int _tmp;
          // Reads the stored integer and maps it back to a boolean, so 1 becomes true and 0
          // becomes false.
          _tmp = cursor.getInt(_cursorIndexOfLike);
          _tmpLike = _tmp != 0;
          final int _tmpLikeNumber;
          _tmpLikeNumber = cursor.getInt(_cursorIndexOfLikeNumber);
          final int _tmpCommentsNumber;
          _tmpCommentsNumber = cursor.getInt(_cursorIndexOfCommentsNumber);
          final String _tmpContent;
          if (cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = cursor.getString(_cursorIndexOfContent);
          }
          final String _tmpTranslation;
          if (cursor.isNull(_cursorIndexOfTranslation)) {
            _tmpTranslation = null;
          } else {
            _tmpTranslation = cursor.getString(_cursorIndexOfTranslation);
          }
          final String _tmpAudioContent;
          if (cursor.isNull(_cursorIndexOfAudioContent)) {
            _tmpAudioContent = null;
          } else {
            _tmpAudioContent = cursor.getString(_cursorIndexOfAudioContent);
          }
          final String _tmpAudioTranslation;
          if (cursor.isNull(_cursorIndexOfAudioTranslation)) {
            _tmpAudioTranslation = null;
          } else {
            _tmpAudioTranslation = cursor.getString(_cursorIndexOfAudioTranslation);
          }
          final String _tmpGender;
          if (cursor.isNull(_cursorIndexOfGender)) {
            _tmpGender = null;
          } else {
            _tmpGender = cursor.getString(_cursorIndexOfGender);
          }
          final int _tmpId;
          // id is read with getInt and has no null check, matching the plain bind used by the
          // insert.
          _tmpId = cursor.getInt(_cursorIndexOfId);
          final String _tmpImLang;
          if (cursor.isNull(_cursorIndexOfImLang)) {
            _tmpImLang = null;
          } else {
            _tmpImLang = cursor.getString(_cursorIndexOfImLang);
          }
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final long _tmpTime;
          // time and uid are read as longs, matching the bindLong used on insert, while type is
          // read as an int.
          _tmpTime = cursor.getLong(_cursorIndexOfTime);
          final int _tmpType;
          _tmpType = cursor.getInt(_cursorIndexOfType);
          final long _tmpUid;
          _tmpUid = cursor.getLong(_cursorIndexOfUid);
          final Integer _tmpModuleId;
          // moduleId keeps SQL NULL as null instead of turning it into 0. That preserves the
          // nullable Integer that the insert wrote.
          if (cursor.isNull(_cursorIndexOfModuleId)) {
            _tmpModuleId = null;
          } else {
            _tmpModuleId = cursor.getInt(_cursorIndexOfModuleId);
          }
          final String _tmpSubModuleName;
          if (cursor.isNull(_cursorIndexOfSubModuleName)) {
            _tmpSubModuleName = null;
          } else {
            _tmpSubModuleName = cursor.getString(_cursorIndexOfSubModuleName);
          }
          final String _tmpMedia;
          if (cursor.isNull(_cursorIndexOfMedia)) {
            _tmpMedia = null;
          } else {
            _tmpMedia = cursor.getString(_cursorIndexOfMedia);
          }
          final String _tmpCountry;
          if (cursor.isNull(_cursorIndexOfCountry)) {
            _tmpCountry = null;
          } else {
            _tmpCountry = cursor.getString(_cursorIndexOfCountry);
          }
          final String _tmpFiled1;
          if (cursor.isNull(_cursorIndexOfFiled1)) {
            _tmpFiled1 = null;
          } else {
            _tmpFiled1 = cursor.getString(_cursorIndexOfFiled1);
          }
          final String _tmpCreateTime;
          if (cursor.isNull(_cursorIndexOfCreateTime)) {
            _tmpCreateTime = null;
          } else {
            _tmpCreateTime = cursor.getString(_cursorIndexOfCreateTime);
          }
          final List<PostComment> _tmpLxPostsCommentList;
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfLxPostsCommentList)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfLxPostsCommentList);
          }
          // The raw column text, or null, goes straight to Converters. What the converter returns
          // for null becomes the post's comment list.
          _tmpLxPostsCommentList = __converters.stringToPostComments(_tmp_1);
          final long _tmpStick;
          _tmpStick = cursor.getLong(_cursorIndexOfStick);
          final boolean _tmpCollect;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfCollect);
          // collect uses the same nonzero test as like, so any nonzero stored value counts as
          // collected.
          _tmpCollect = _tmp_2 != 0;
          final String _tmpPosition;
          if (cursor.isNull(_cursorIndexOfPosition)) {
            _tmpPosition = null;
          } else {
            _tmpPosition = cursor.getString(_cursorIndexOfPosition);
          }
          final int _tmpShowModuleId;
          _tmpShowModuleId = cursor.getInt(_cursorIndexOfShowModuleId);
          final boolean _tmpOpenTranslation;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfOpenTranslation);
          // openTranslation is decoded last, after which every column value is in hand and the
          // Post can be built.
          _tmpOpenTranslation = _tmp_3 != 0;
          // Post is created with its no-argument constructor and then filled through setters.
          // Every mapped column therefore needs a matching setter on Post.
          _item = new Post();
          _item.setSequenceId(_tmpSequenceId);
          _item.setAvatar(_tmpAvatar);
          _item.setLike(_tmpLike);
          _item.setLikeNumber(_tmpLikeNumber);
          _item.setCommentsNumber(_tmpCommentsNumber);
          _item.setContent(_tmpContent);
          _item.setTranslation(_tmpTranslation);
          _item.setAudioContent(_tmpAudioContent);
          _item.setAudioTranslation(_tmpAudioTranslation);
          _item.setGender(_tmpGender);
          _item.setId(_tmpId);
          _item.setImLang(_tmpImLang);
          _item.setName(_tmpName);
          _item.setTime(_tmpTime);
          _item.setType(_tmpType);
          _item.setUid(_tmpUid);
          _item.setModuleId(_tmpModuleId);
          _item.setSubModuleName(_tmpSubModuleName);
          _item.setMedia(_tmpMedia);
          _item.setCountry(_tmpCountry);
          _item.setFiled1(_tmpFiled1);
          _item.setCreateTime(_tmpCreateTime);
          _item.setLxPostsCommentList(_tmpLxPostsCommentList);
          _item.setStick(_tmpStick);
          _item.setCollect(_tmpCollect);
          _item.setPosition(_tmpPosition);
          _item.setShowModuleId(_tmpShowModuleId);
          _item.setOpenTranslation(_tmpOpenTranslation);
          _result.add(_item);
        }
        // An empty page, with no rows, returns an empty list rather than null.
        return _result;
      }
    };
  }

  // Runs the same query as getPosts but maps only the first row. Because of the sort, that is the
  // post with the highest sequenceId for the module; with no posts it returns null. It blocks the
  // calling thread while the query runs.
  @Override
  public Post getPostsByShowModuleId(final int showModuleId) {
    final String _sql = "select * from post where showModuleId = ? order by sequenceId desc";
    // This pooled query is used once and released in the finally block below, unlike the ones
    // given to the paging sources.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, showModuleId);
    __db.assertNotSuspendingTransaction();
    // Passes false for the copy flag and null for the cancellation signal, so the cursor comes
    // straight from the database and cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are found by name, so the column order that select * produces does not matter to
      // the mapping.
      final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceId");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(_cursor, "like");
      final int _cursorIndexOfLikeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "likeNumber");
      final int _cursorIndexOfCommentsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsNumber");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
      final int _cursorIndexOfAudioContent = CursorUtil.getColumnIndexOrThrow(_cursor, "audioContent");
      final int _cursorIndexOfAudioTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "audioTranslation");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImLang = CursorUtil.getColumnIndexOrThrow(_cursor, "imLang");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleId");
      final int _cursorIndexOfSubModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "subModuleName");
      final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfFiled1 = CursorUtil.getColumnIndexOrThrow(_cursor, "filed1");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfLxPostsCommentList = CursorUtil.getColumnIndexOrThrow(_cursor, "lxPostsCommentList");
      final int _cursorIndexOfStick = CursorUtil.getColumnIndexOrThrow(_cursor, "stick");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfShowModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "showModuleId");
      final int _cursorIndexOfOpenTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "openTranslation");
      final Post _result;
      // moveToFirst returns false only for an empty result, which takes the null branch. Any rows
      // after the first are ignored.
      if(_cursor.moveToFirst()) {
        final long _tmpSequenceId;
        _tmpSequenceId = _cursor.getLong(_cursorIndexOfSequenceId);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final boolean _tmpLike;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLike);
        _tmpLike = _tmp != 0;
        final int _tmpLikeNumber;
        _tmpLikeNumber = _cursor.getInt(_cursorIndexOfLikeNumber);
        final int _tmpCommentsNumber;
        _tmpCommentsNumber = _cursor.getInt(_cursorIndexOfCommentsNumber);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpTranslation;
        if (_cursor.isNull(_cursorIndexOfTranslation)) {
          _tmpTranslation = null;
        } else {
          _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
        }
        final String _tmpAudioContent;
        if (_cursor.isNull(_cursorIndexOfAudioContent)) {
          _tmpAudioContent = null;
        } else {
          _tmpAudioContent = _cursor.getString(_cursorIndexOfAudioContent);
        }
        final String _tmpAudioTranslation;
        if (_cursor.isNull(_cursorIndexOfAudioTranslation)) {
          _tmpAudioTranslation = null;
        } else {
          _tmpAudioTranslation = _cursor.getString(_cursorIndexOfAudioTranslation);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpImLang;
        if (_cursor.isNull(_cursorIndexOfImLang)) {
          _tmpImLang = null;
        } else {
          _tmpImLang = _cursor.getString(_cursorIndexOfImLang);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final Integer _tmpModuleId;
        if (_cursor.isNull(_cursorIndexOfModuleId)) {
          _tmpModuleId = null;
        } else {
          // The same null-preserving handling of moduleId as in the paging mapper.
          _tmpModuleId = _cursor.getInt(_cursorIndexOfModuleId);
        }
        final String _tmpSubModuleName;
        if (_cursor.isNull(_cursorIndexOfSubModuleName)) {
          _tmpSubModuleName = null;
        } else {
          _tmpSubModuleName = _cursor.getString(_cursorIndexOfSubModuleName);
        }
        final String _tmpMedia;
        if (_cursor.isNull(_cursorIndexOfMedia)) {
          _tmpMedia = null;
        } else {
          _tmpMedia = _cursor.getString(_cursorIndexOfMedia);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpFiled1;
        if (_cursor.isNull(_cursorIndexOfFiled1)) {
          _tmpFiled1 = null;
        } else {
          _tmpFiled1 = _cursor.getString(_cursorIndexOfFiled1);
        }
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final List<PostComment> _tmpLxPostsCommentList;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLxPostsCommentList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLxPostsCommentList);
        }
        // The comment list is rebuilt here only for the single row that is returned.
        _tmpLxPostsCommentList = __converters.stringToPostComments(_tmp_1);
        final long _tmpStick;
        _tmpStick = _cursor.getLong(_cursorIndexOfStick);
        final boolean _tmpCollect;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCollect);
        _tmpCollect = _tmp_2 != 0;
        final String _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
        }
        final int _tmpShowModuleId;
        _tmpShowModuleId = _cursor.getInt(_cursorIndexOfShowModuleId);
        final boolean _tmpOpenTranslation;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfOpenTranslation);
        _tmpOpenTranslation = _tmp_3 != 0;
        _result = new Post();
        _result.setSequenceId(_tmpSequenceId);
        _result.setAvatar(_tmpAvatar);
        _result.setLike(_tmpLike);
        _result.setLikeNumber(_tmpLikeNumber);
        _result.setCommentsNumber(_tmpCommentsNumber);
        _result.setContent(_tmpContent);
        _result.setTranslation(_tmpTranslation);
        _result.setAudioContent(_tmpAudioContent);
        _result.setAudioTranslation(_tmpAudioTranslation);
        _result.setGender(_tmpGender);
        _result.setId(_tmpId);
        _result.setImLang(_tmpImLang);
        _result.setName(_tmpName);
        _result.setTime(_tmpTime);
        _result.setType(_tmpType);
        _result.setUid(_tmpUid);
        _result.setModuleId(_tmpModuleId);
        _result.setSubModuleName(_tmpSubModuleName);
        _result.setMedia(_tmpMedia);
        _result.setCountry(_tmpCountry);
        _result.setFiled1(_tmpFiled1);
        _result.setCreateTime(_tmpCreateTime);
        _result.setLxPostsCommentList(_tmpLxPostsCommentList);
        _result.setStick(_tmpStick);
        _result.setCollect(_tmpCollect);
        _result.setPosition(_tmpPosition);
        _result.setShowModuleId(_tmpShowModuleId);
        _result.setOpenTranslation(_tmpOpenTranslation);
      } else {
        // An empty module yields null, so callers must check for null before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Pages every post of one uid across all showModuleId values, newest sequenceId first.
  // Invalidation and row mapping work as in getPosts.
  @Override
  public PagingSource<Integer, Post> getPostsByUid(final long uid) {
    final String _sql = "select * from post where uid = ? order by sequenceId desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // uid is bound as a long, matching the long uid column written on insert.
    _statement.bindLong(_argIndex, uid);
    return new LimitOffsetPagingSource<Post>(_statement, __db, "post") {
      @Override
      protected List<Post> convertRows(Cursor cursor) {
        final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(cursor, "sequenceId");
        final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
        final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(cursor, "like");
        final int _cursorIndexOfLikeNumber = CursorUtil.getColumnIndexOrThrow(cursor, "likeNumber");
        final int _cursorIndexOfCommentsNumber = CursorUtil.getColumnIndexOrThrow(cursor, "commentsNumber");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
        final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(cursor, "translation");
        final int _cursorIndexOfAudioContent = CursorUtil.getColumnIndexOrThrow(cursor, "audioContent");
        final int _cursorIndexOfAudioTranslation = CursorUtil.getColumnIndexOrThrow(cursor, "audioTranslation");
        final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfImLang = CursorUtil.getColumnIndexOrThrow(cursor, "imLang");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
        final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(cursor, "moduleId");
        final int _cursorIndexOfSubModuleName = CursorUtil.getColumnIndexOrThrow(cursor, "subModuleName");
        final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(cursor, "media");
        final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(cursor, "country");
        final int _cursorIndexOfFiled1 = CursorUtil.getColumnIndexOrThrow(cursor, "filed1");
        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
        final int _cursorIndexOfLxPostsCommentList = CursorUtil.getColumnIndexOrThrow(cursor, "lxPostsCommentList");
        final int _cursorIndexOfStick = CursorUtil.getColumnIndexOrThrow(cursor, "stick");
        final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(cursor, "collect");
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
        final int _cursorIndexOfShowModuleId = CursorUtil.getColumnIndexOrThrow(cursor, "showModuleId");
        final int _cursorIndexOfOpenTranslation = CursorUtil.getColumnIndexOrThrow(cursor, "openTranslation");
        // Capacity comes from the page size, not the uid's total post count.
        final List<Post> _result = new ArrayList<Post>(cursor.getCount());
        while(cursor.moveToNext()) {
          final Post _item;
          final long _tmpSequenceId;
          _tmpSequenceId = cursor.getLong(_cursorIndexOfSequenceId);
          final String _tmpAvatar;
          if (cursor.isNull(_cursorIndexOfAvatar)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = cursor.getString(_cursorIndexOfAvatar);
          }
          final boolean _tmpLike;
          final int _tmp;
          // Same 1 or 0 decoding of like as the other mappers.
          _tmp = cursor.getInt(_cursorIndexOfLike);
          _tmpLike = _tmp != 0;
          final int _tmpLikeNumber;
          _tmpLikeNumber = cursor.getInt(_cursorIndexOfLikeNumber);
          final int _tmpCommentsNumber;
          _tmpCommentsNumber = cursor.getInt(_cursorIndexOfCommentsNumber);
          final String _tmpContent;
          if (cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = cursor.getString(_cursorIndexOfContent);
          }
          final String _tmpTranslation;
          if (cursor.isNull(_cursorIndexOfTranslation)) {
            _tmpTranslation = null;
          } else {
            _tmpTranslation = cursor.getString(_cursorIndexOfTranslation);
          }
          final String _tmpAudioContent;
          if (cursor.isNull(_cursorIndexOfAudioContent)) {
            _tmpAudioContent = null;
          } else {
            _tmpAudioContent = cursor.getString(_cursorIndexOfAudioContent);
          }
          final String _tmpAudioTranslation;
          if (cursor.isNull(_cursorIndexOfAudioTranslation)) {
            _tmpAudioTranslation = null;
          } else {
            _tmpAudioTranslation = cursor.getString(_cursorIndexOfAudioTranslation);
          }
          final String _tmpGender;
          if (cursor.isNull(_cursorIndexOfGender)) {
            _tmpGender = null;
          } else {
            _tmpGender = cursor.getString(_cursorIndexOfGender);
          }
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          final String _tmpImLang;
          if (cursor.isNull(_cursorIndexOfImLang)) {
            _tmpImLang = null;
          } else {
            _tmpImLang = cursor.getString(_cursorIndexOfImLang);
          }
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final long _tmpTime;
          _tmpTime = cursor.getLong(_cursorIndexOfTime);
          final int _tmpType;
          _tmpType = cursor.getInt(_cursorIndexOfType);
          final long _tmpUid;
          _tmpUid = cursor.getLong(_cursorIndexOfUid);
          final Integer _tmpModuleId;
          // moduleId can still be null here, because this query does not filter on any module.
          if (cursor.isNull(_cursorIndexOfModuleId)) {
            _tmpModuleId = null;
          } else {
            _tmpModuleId = cursor.getInt(_cursorIndexOfModuleId);
          }
          final String _tmpSubModuleName;
          if (cursor.isNull(_cursorIndexOfSubModuleName)) {
            _tmpSubModuleName = null;
          } else {
            _tmpSubModuleName = cursor.getString(_cursorIndexOfSubModuleName);
          }
          final String _tmpMedia;
          if (cursor.isNull(_cursorIndexOfMedia)) {
            _tmpMedia = null;
          } else {
            _tmpMedia = cursor.getString(_cursorIndexOfMedia);
          }
          final String _tmpCountry;
          if (cursor.isNull(_cursorIndexOfCountry)) {
            _tmpCountry = null;
          } else {
            _tmpCountry = cursor.getString(_cursorIndexOfCountry);
          }
          final String _tmpFiled1;
          if (cursor.isNull(_cursorIndexOfFiled1)) {
            _tmpFiled1 = null;
          } else {
            _tmpFiled1 = cursor.getString(_cursorIndexOfFiled1);
          }
          final String _tmpCreateTime;
          if (cursor.isNull(_cursorIndexOfCreateTime)) {
            _tmpCreateTime = null;
          } else {
            _tmpCreateTime = cursor.getString(_cursorIndexOfCreateTime);
          }
          final List<PostComment> _tmpLxPostsCommentList;
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfLxPostsCommentList)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfLxPostsCommentList);
          }
          // The comment column is decoded for each row of the page, so long stored lists add cost
          // to every page load.
          _tmpLxPostsCommentList = __converters.stringToPostComments(_tmp_1);
          final long _tmpStick;
          _tmpStick = cursor.getLong(_cursorIndexOfStick);
          final boolean _tmpCollect;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfCollect);
          _tmpCollect = _tmp_2 != 0;
          final String _tmpPosition;
          if (cursor.isNull(_cursorIndexOfPosition)) {
            _tmpPosition = null;
          } else {
            _tmpPosition = cursor.getString(_cursorIndexOfPosition);
          }
          final int _tmpShowModuleId;
          // showModuleId is read back even though this query does not filter on it, so each Post
          // still says which module it belongs to.
          _tmpShowModuleId = cursor.getInt(_cursorIndexOfShowModuleId);
          final boolean _tmpOpenTranslation;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfOpenTranslation);
          _tmpOpenTranslation = _tmp_3 != 0;
          // The setters below cover every field that was read, so the mapped Post carries all 28
          // column values.
          _item = new Post();
          _item.setSequenceId(_tmpSequenceId);
          _item.setAvatar(_tmpAvatar);
          _item.setLike(_tmpLike);
          _item.setLikeNumber(_tmpLikeNumber);
          _item.setCommentsNumber(_tmpCommentsNumber);
          _item.setContent(_tmpContent);
          _item.setTranslation(_tmpTranslation);
          _item.setAudioContent(_tmpAudioContent);
          _item.setAudioTranslation(_tmpAudioTranslation);
          _item.setGender(_tmpGender);
          _item.setId(_tmpId);
          _item.setImLang(_tmpImLang);
          _item.setName(_tmpName);
          _item.setTime(_tmpTime);
          _item.setType(_tmpType);
          _item.setUid(_tmpUid);
          _item.setModuleId(_tmpModuleId);
          _item.setSubModuleName(_tmpSubModuleName);
          _item.setMedia(_tmpMedia);
          _item.setCountry(_tmpCountry);
          _item.setFiled1(_tmpFiled1);
          _item.setCreateTime(_tmpCreateTime);
          _item.setLxPostsCommentList(_tmpLxPostsCommentList);
          _item.setStick(_tmpStick);
          _item.setCollect(_tmpCollect);
          _item.setPosition(_tmpPosition);
          _item.setShowModuleId(_tmpShowModuleId);
          _item.setOpenTranslation(_tmpOpenTranslation);
          _result.add(_item);
        }
        // Rows come out highest sequenceId first within the page.
        return _result;
      }
    };
  }

  // Pages one uid's posts inside one showModuleId, with pinned posts first: stick descending, then
  // sequenceId descending. Example: rows with stick 1 and sequenceId 5, stick 0 and 9, and stick 0
  // and 7 come out in the order 5, 9, 7.
  @Override
  public PagingSource<Integer, Post> getPostsByUidInUserInfo(final long uid,
      final int showModuleId) {
    final String _sql = "select * from post where uid = ? and showModuleId =? order by stick desc ,sequenceId desc";
    // Two arguments: position 1 takes uid and position 2 takes showModuleId, in the order the
    // WHERE clause names them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, showModuleId);
    return new LimitOffsetPagingSource<Post>(_statement, __db, "post") {
      @Override
      protected List<Post> convertRows(Cursor cursor) {
        final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(cursor, "sequenceId");
        final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
        final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(cursor, "like");
        final int _cursorIndexOfLikeNumber = CursorUtil.getColumnIndexOrThrow(cursor, "likeNumber");
        final int _cursorIndexOfCommentsNumber = CursorUtil.getColumnIndexOrThrow(cursor, "commentsNumber");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
        final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(cursor, "translation");
        final int _cursorIndexOfAudioContent = CursorUtil.getColumnIndexOrThrow(cursor, "audioContent");
        final int _cursorIndexOfAudioTranslation = CursorUtil.getColumnIndexOrThrow(cursor, "audioTranslation");
        final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfImLang = CursorUtil.getColumnIndexOrThrow(cursor, "imLang");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
        final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(cursor, "moduleId");
        final int _cursorIndexOfSubModuleName = CursorUtil.getColumnIndexOrThrow(cursor, "subModuleName");
        final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(cursor, "media");
        final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(cursor, "country");
        final int _cursorIndexOfFiled1 = CursorUtil.getColumnIndexOrThrow(cursor, "filed1");
        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
        final int _cursorIndexOfLxPostsCommentList = CursorUtil.getColumnIndexOrThrow(cursor, "lxPostsCommentList");
        final int _cursorIndexOfStick = CursorUtil.getColumnIndexOrThrow(cursor, "stick");
        final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(cursor, "collect");
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
        final int _cursorIndexOfShowModuleId = CursorUtil.getColumnIndexOrThrow(cursor, "showModuleId");
        final int _cursorIndexOfOpenTranslation = CursorUtil.getColumnIndexOrThrow(cursor, "openTranslation");
        // Page capacity comes from this page's cursor, as in the other paging mappers.
        final List<Post> _result = new ArrayList<Post>(cursor.getCount());
        while(cursor.moveToNext()) {
          final Post _item;
          final long _tmpSequenceId;
          _tmpSequenceId = cursor.getLong(_cursorIndexOfSequenceId);
          final String _tmpAvatar;
          if (cursor.isNull(_cursorIndexOfAvatar)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = cursor.getString(_cursorIndexOfAvatar);
          }
          final boolean _tmpLike;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfLike);
          // Any nonzero stored like value maps to true.
          _tmpLike = _tmp != 0;
          final int _tmpLikeNumber;
          _tmpLikeNumber = cursor.getInt(_cursorIndexOfLikeNumber);
          final int _tmpCommentsNumber;
          _tmpCommentsNumber = cursor.getInt(_cursorIndexOfCommentsNumber);
          final String _tmpContent;
          if (cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = cursor.getString(_cursorIndexOfContent);
          }
          final String _tmpTranslation;
          if (cursor.isNull(_cursorIndexOfTranslation)) {
            _tmpTranslation = null;
          } else {
            _tmpTranslation = cursor.getString(_cursorIndexOfTranslation);
          }
          final String _tmpAudioContent;
          if (cursor.isNull(_cursorIndexOfAudioContent)) {
            _tmpAudioContent = null;
          } else {
            _tmpAudioContent = cursor.getString(_cursorIndexOfAudioContent);
          }
          final String _tmpAudioTranslation;
          if (cursor.isNull(_cursorIndexOfAudioTranslation)) {
            _tmpAudioTranslation = null;
          } else {
            _tmpAudioTranslation = cursor.getString(_cursorIndexOfAudioTranslation);
          }
          final String _tmpGender;
          if (cursor.isNull(_cursorIndexOfGender)) {
            _tmpGender = null;
          } else {
            _tmpGender = cursor.getString(_cursorIndexOfGender);
          }
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          final String _tmpImLang;
          if (cursor.isNull(_cursorIndexOfImLang)) {
            _tmpImLang = null;
          } else {
            _tmpImLang = cursor.getString(_cursorIndexOfImLang);
          }
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final long _tmpTime;
          _tmpTime = cursor.getLong(_cursorIndexOfTime);
          final int _tmpType;
          _tmpType = cursor.getInt(_cursorIndexOfType);
          final long _tmpUid;
          // uid is read back even though every row here matches the requested uid.
          _tmpUid = cursor.getLong(_cursorIndexOfUid);
          final Integer _tmpModuleId;
          if (cursor.isNull(_cursorIndexOfModuleId)) {
            _tmpModuleId = null;
          } else {
            _tmpModuleId = cursor.getInt(_cursorIndexOfModuleId);
          }
          final String _tmpSubModuleName;
          if (cursor.isNull(_cursorIndexOfSubModuleName)) {
            _tmpSubModuleName = null;
          } else {
            _tmpSubModuleName = cursor.getString(_cursorIndexOfSubModuleName);
          }
          final String _tmpMedia;
          if (cursor.isNull(_cursorIndexOfMedia)) {
            _tmpMedia = null;
          } else {
            _tmpMedia = cursor.getString(_cursorIndexOfMedia);
          }
          final String _tmpCountry;
          if (cursor.isNull(_cursorIndexOfCountry)) {
            _tmpCountry = null;
          } else {
            _tmpCountry = cursor.getString(_cursorIndexOfCountry);
          }
          final String _tmpFiled1;
          if (cursor.isNull(_cursorIndexOfFiled1)) {
            _tmpFiled1 = null;
          } else {
            _tmpFiled1 = cursor.getString(_cursorIndexOfFiled1);
          }
          final String _tmpCreateTime;
          if (cursor.isNull(_cursorIndexOfCreateTime)) {
            _tmpCreateTime = null;
          } else {
            _tmpCreateTime = cursor.getString(_cursorIndexOfCreateTime);
          }
          final List<PostComment> _tmpLxPostsCommentList;
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfLxPostsCommentList)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfLxPostsCommentList);
          }
          // The comment list is decoded through the shared Converters instance, as in the other
          // readers.
          _tmpLxPostsCommentList = __converters.stringToPostComments(_tmp_1);
          final long _tmpStick;
          // stick comes back as a long, and it is the primary sort key of this query.
          _tmpStick = cursor.getLong(_cursorIndexOfStick);
          final boolean _tmpCollect;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfCollect);
          _tmpCollect = _tmp_2 != 0;
          final String _tmpPosition;
          if (cursor.isNull(_cursorIndexOfPosition)) {
            _tmpPosition = null;
          } else {
            _tmpPosition = cursor.getString(_cursorIndexOfPosition);
          }
          final int _tmpShowModuleId;
          _tmpShowModuleId = cursor.getInt(_cursorIndexOfShowModuleId);
          final boolean _tmpOpenTranslation;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfOpenTranslation);
          _tmpOpenTranslation = _tmp_3 != 0;
          // The Post is built only after every column has been decoded.
          _item = new Post();
          _item.setSequenceId(_tmpSequenceId);
          _item.setAvatar(_tmpAvatar);
          _item.setLike(_tmpLike);
          _item.setLikeNumber(_tmpLikeNumber);
          _item.setCommentsNumber(_tmpCommentsNumber);
          _item.setContent(_tmpContent);
          _item.setTranslation(_tmpTranslation);
          _item.setAudioContent(_tmpAudioContent);
          _item.setAudioTranslation(_tmpAudioTranslation);
          _item.setGender(_tmpGender);
          _item.setId(_tmpId);
          _item.setImLang(_tmpImLang);
          _item.setName(_tmpName);
          _item.setTime(_tmpTime);
          _item.setType(_tmpType);
          _item.setUid(_tmpUid);
          _item.setModuleId(_tmpModuleId);
          _item.setSubModuleName(_tmpSubModuleName);
          _item.setMedia(_tmpMedia);
          _item.setCountry(_tmpCountry);
          _item.setFiled1(_tmpFiled1);
          _item.setCreateTime(_tmpCreateTime);
          _item.setLxPostsCommentList(_tmpLxPostsCommentList);
          _item.setStick(_tmpStick);
          _item.setCollect(_tmpCollect);
          _item.setPosition(_tmpPosition);
          _item.setShowModuleId(_tmpShowModuleId);
          _item.setOpenTranslation(_tmpOpenTranslation);
          _result.add(_item);
        }
        // Rows keep the two-level stick and sequenceId ordering within the page.
        return _result;
      }
    };
  }

  // Returns LiveData for one post matched on both sequenceId and showModuleId. While observed, it
  // re-runs its query whenever post is invalidated, and it emits null when no row matches.
  @Override
  public LiveData<Post> getPostByIdAndShowId(final long sequenceId, final int showModuleId) {
    final String _sql = "select * from post where sequenceId = ? and showModuleId =?  order by sequenceId desc";
    // The query is bound once here and reused for every refresh of the LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sequenceId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, showModuleId);
    // The table array lists only post, so writes through this DAO trigger a refresh. The false
    // argument means each refresh query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"post"}, false, new Callable<Post>() {
      @Override
      public Post call() throws Exception {
        // Called on each LiveData refresh, on the library's query executor, rather than once when
        // this method is called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up again on every refresh, because each refresh opens a new cursor.
          final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceId");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(_cursor, "like");
          final int _cursorIndexOfLikeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "likeNumber");
          final int _cursorIndexOfCommentsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsNumber");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
          final int _cursorIndexOfAudioContent = CursorUtil.getColumnIndexOrThrow(_cursor, "audioContent");
          final int _cursorIndexOfAudioTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "audioTranslation");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImLang = CursorUtil.getColumnIndexOrThrow(_cursor, "imLang");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleId");
          final int _cursorIndexOfSubModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "subModuleName");
          final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfFiled1 = CursorUtil.getColumnIndexOrThrow(_cursor, "filed1");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfLxPostsCommentList = CursorUtil.getColumnIndexOrThrow(_cursor, "lxPostsCommentList");
          final int _cursorIndexOfStick = CursorUtil.getColumnIndexOrThrow(_cursor, "stick");
          final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfShowModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "showModuleId");
          final int _cursorIndexOfOpenTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "openTranslation");
          final Post _result;
          // Only the first row is mapped. The ORDER BY decides which row comes first if several
          // rows match both values.
          if(_cursor.moveToFirst()) {
            final long _tmpSequenceId;
            _tmpSequenceId = _cursor.getLong(_cursorIndexOfSequenceId);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final boolean _tmpLike;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLike);
            _tmpLike = _tmp != 0;
            final int _tmpLikeNumber;
            _tmpLikeNumber = _cursor.getInt(_cursorIndexOfLikeNumber);
            final int _tmpCommentsNumber;
            _tmpCommentsNumber = _cursor.getInt(_cursorIndexOfCommentsNumber);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpTranslation;
            if (_cursor.isNull(_cursorIndexOfTranslation)) {
              _tmpTranslation = null;
            } else {
              _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
            }
            final String _tmpAudioContent;
            if (_cursor.isNull(_cursorIndexOfAudioContent)) {
              _tmpAudioContent = null;
            } else {
              _tmpAudioContent = _cursor.getString(_cursorIndexOfAudioContent);
            }
            final String _tmpAudioTranslation;
            if (_cursor.isNull(_cursorIndexOfAudioTranslation)) {
              _tmpAudioTranslation = null;
            } else {
              _tmpAudioTranslation = _cursor.getString(_cursorIndexOfAudioTranslation);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final int _tmpId;
            // id is read without a null check, the same as in the other mappers.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpImLang;
            if (_cursor.isNull(_cursorIndexOfImLang)) {
              _tmpImLang = null;
            } else {
              _tmpImLang = _cursor.getString(_cursorIndexOfImLang);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final Integer _tmpModuleId;
            // A SQL NULL in moduleId stays null on the emitted Post.
            if (_cursor.isNull(_cursorIndexOfModuleId)) {
              _tmpModuleId = null;
            } else {
              _tmpModuleId = _cursor.getInt(_cursorIndexOfModuleId);
            }
            final String _tmpSubModuleName;
            if (_cursor.isNull(_cursorIndexOfSubModuleName)) {
              _tmpSubModuleName = null;
            } else {
              _tmpSubModuleName = _cursor.getString(_cursorIndexOfSubModuleName);
            }
            final String _tmpMedia;
            if (_cursor.isNull(_cursorIndexOfMedia)) {
              _tmpMedia = null;
            } else {
              _tmpMedia = _cursor.getString(_cursorIndexOfMedia);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpFiled1;
            if (_cursor.isNull(_cursorIndexOfFiled1)) {
              _tmpFiled1 = null;
            } else {
              _tmpFiled1 = _cursor.getString(_cursorIndexOfFiled1);
            }
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            final List<PostComment> _tmpLxPostsCommentList;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLxPostsCommentList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLxPostsCommentList);
            }
            // The comment list comes back through the same converter that the insert binding used.
            _tmpLxPostsCommentList = __converters.stringToPostComments(_tmp_1);
            final long _tmpStick;
            _tmpStick = _cursor.getLong(_cursorIndexOfStick);
            final boolean _tmpCollect;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCollect);
            _tmpCollect = _tmp_2 != 0;
            final String _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            }
            final int _tmpShowModuleId;
            _tmpShowModuleId = _cursor.getInt(_cursorIndexOfShowModuleId);
            final boolean _tmpOpenTranslation;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfOpenTranslation);
            _tmpOpenTranslation = _tmp_3 != 0;
            // A new Post is built on every refresh, so observers receive a fresh object each time.
            _result = new Post();
            _result.setSequenceId(_tmpSequenceId);
            _result.setAvatar(_tmpAvatar);
            _result.setLike(_tmpLike);
            _result.setLikeNumber(_tmpLikeNumber);
            _result.setCommentsNumber(_tmpCommentsNumber);
            _result.setContent(_tmpContent);
            _result.setTranslation(_tmpTranslation);
            _result.setAudioContent(_tmpAudioContent);
            _result.setAudioTranslation(_tmpAudioTranslation);
            _result.setGender(_tmpGender);
            _result.setId(_tmpId);
            _result.setImLang(_tmpImLang);
            _result.setName(_tmpName);
            _result.setTime(_tmpTime);
            _result.setType(_tmpType);
            _result.setUid(_tmpUid);
            _result.setModuleId(_tmpModuleId);
            _result.setSubModuleName(_tmpSubModuleName);
            _result.setMedia(_tmpMedia);
            _result.setCountry(_tmpCountry);
            _result.setFiled1(_tmpFiled1);
            _result.setCreateTime(_tmpCreateTime);
            _result.setLxPostsCommentList(_tmpLxPostsCommentList);
            _result.setStick(_tmpStick);
            _result.setCollect(_tmpCollect);
            _result.setPosition(_tmpPosition);
            _result.setShowModuleId(_tmpShowModuleId);
            _result.setOpenTranslation(_tmpOpenTranslation);
          } else {
            // No matching row emits null rather than keeping the previous value.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every refresh, but the bound statement stays open for the
          // next one.
          _cursor.close();
        }
      }

      // Releases the pooled query only when this Callable is garbage-collected, because every
      // refresh reuses the bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same observable lookup without the module filter, so it finds a post whatever showModuleId it
  // carries.
  @Override
  public LiveData<Post> getPostByIdAndShowId(final long sequenceId) {
    final String _sql = "select * from post where sequenceId = ? order by sequenceId desc";
    // Only sequenceId is bound. The sort on that same column does not change which row is returned
    // when ids are unique.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sequenceId);
    // Refreshes whenever post is invalidated, including by writes that touch other posts, so
    // observers can receive the same value again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"post"}, false, new Callable<Post>() {
      @Override
      public Post call() throws Exception {
        // Runs once per refresh with the single sequenceId bound above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceId");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(_cursor, "like");
          final int _cursorIndexOfLikeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "likeNumber");
          final int _cursorIndexOfCommentsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsNumber");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
          final int _cursorIndexOfAudioContent = CursorUtil.getColumnIndexOrThrow(_cursor, "audioContent");
          final int _cursorIndexOfAudioTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "audioTranslation");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImLang = CursorUtil.getColumnIndexOrThrow(_cursor, "imLang");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleId");
          final int _cursorIndexOfSubModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "subModuleName");
          final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfFiled1 = CursorUtil.getColumnIndexOrThrow(_cursor, "filed1");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfLxPostsCommentList = CursorUtil.getColumnIndexOrThrow(_cursor, "lxPostsCommentList");
          final int _cursorIndexOfStick = CursorUtil.getColumnIndexOrThrow(_cursor, "stick");
          final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfShowModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "showModuleId");
          final int _cursorIndexOfOpenTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "openTranslation");
          final Post _result;
          // With no row for this sequenceId, the else branch emits null.
          if(_cursor.moveToFirst()) {
            final long _tmpSequenceId;
            _tmpSequenceId = _cursor.getLong(_cursorIndexOfSequenceId);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final boolean _tmpLike;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLike);
            _tmpLike = _tmp != 0;
            final int _tmpLikeNumber;
            _tmpLikeNumber = _cursor.getInt(_cursorIndexOfLikeNumber);
            final int _tmpCommentsNumber;
            _tmpCommentsNumber = _cursor.getInt(_cursorIndexOfCommentsNumber);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpTranslation;
            if (_cursor.isNull(_cursorIndexOfTranslation)) {
              _tmpTranslation = null;
            } else {
              _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
            }
            final String _tmpAudioContent;
            if (_cursor.isNull(_cursorIndexOfAudioContent)) {
              _tmpAudioContent = null;
            } else {
              _tmpAudioContent = _cursor.getString(_cursorIndexOfAudioContent);
            }
            final String _tmpAudioTranslation;
            if (_cursor.isNull(_cursorIndexOfAudioTranslation)) {
              _tmpAudioTranslation = null;
            } else {
              _tmpAudioTranslation = _cursor.getString(_cursorIndexOfAudioTranslation);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpImLang;
            if (_cursor.isNull(_cursorIndexOfImLang)) {
              _tmpImLang = null;
            } else {
              _tmpImLang = _cursor.getString(_cursorIndexOfImLang);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final Integer _tmpModuleId;
            if (_cursor.isNull(_cursorIndexOfModuleId)) {
              _tmpModuleId = null;
            } else {
              _tmpModuleId = _cursor.getInt(_cursorIndexOfModuleId);
            }
            final String _tmpSubModuleName;
            if (_cursor.isNull(_cursorIndexOfSubModuleName)) {
              _tmpSubModuleName = null;
            } else {
              _tmpSubModuleName = _cursor.getString(_cursorIndexOfSubModuleName);
            }
            final String _tmpMedia;
            if (_cursor.isNull(_cursorIndexOfMedia)) {
              _tmpMedia = null;
            } else {
              _tmpMedia = _cursor.getString(_cursorIndexOfMedia);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpFiled1;
            if (_cursor.isNull(_cursorIndexOfFiled1)) {
              _tmpFiled1 = null;
            } else {
              _tmpFiled1 = _cursor.getString(_cursorIndexOfFiled1);
            }
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            final List<PostComment> _tmpLxPostsCommentList;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLxPostsCommentList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLxPostsCommentList);
            }
            // Decoding goes through the same shared Converters field as every other reader.
            _tmpLxPostsCommentList = __converters.stringToPostComments(_tmp_1);
            final long _tmpStick;
            _tmpStick = _cursor.getLong(_cursorIndexOfStick);
            final boolean _tmpCollect;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCollect);
            _tmpCollect = _tmp_2 != 0;
            final String _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            }
            final int _tmpShowModuleId;
            _tmpShowModuleId = _cursor.getInt(_cursorIndexOfShowModuleId);
            final boolean _tmpOpenTranslation;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfOpenTranslation);
            _tmpOpenTranslation = _tmp_3 != 0;
            // The Post is filled through setters in the same order as the other mappers.
            _result = new Post();
            _result.setSequenceId(_tmpSequenceId);
            _result.setAvatar(_tmpAvatar);
            _result.setLike(_tmpLike);
            _result.setLikeNumber(_tmpLikeNumber);
            _result.setCommentsNumber(_tmpCommentsNumber);
            _result.setContent(_tmpContent);
            _result.setTranslation(_tmpTranslation);
            _result.setAudioContent(_tmpAudioContent);
            _result.setAudioTranslation(_tmpAudioTranslation);
            _result.setGender(_tmpGender);
            _result.setId(_tmpId);
            _result.setImLang(_tmpImLang);
            _result.setName(_tmpName);
            _result.setTime(_tmpTime);
            _result.setType(_tmpType);
            _result.setUid(_tmpUid);
            _result.setModuleId(_tmpModuleId);
            _result.setSubModuleName(_tmpSubModuleName);
            _result.setMedia(_tmpMedia);
            _result.setCountry(_tmpCountry);
            _result.setFiled1(_tmpFiled1);
            _result.setCreateTime(_tmpCreateTime);
            _result.setLxPostsCommentList(_tmpLxPostsCommentList);
            _result.setStick(_tmpStick);
            _result.setCollect(_tmpCollect);
            _result.setPosition(_tmpPosition);
            _result.setShowModuleId(_tmpShowModuleId);
            _result.setOpenTranslation(_tmpOpenTranslation);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping throws, so a failed refresh does not leave it
          // open.
          _cursor.close();
        }
      }

      // The bound query is released only when this Callable is collected, so it lives as long as
      // the LiveData keeps the Callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports no converter types to Room. The Converters object used above is created directly as a
  // field of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
