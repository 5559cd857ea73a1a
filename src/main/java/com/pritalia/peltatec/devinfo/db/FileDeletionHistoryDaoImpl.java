/*
 * Stores FileDeletionHistory rows in file_deletion_history and answers queries keyed on the time
 * column: the rows for one time, the summed fileSize for one time or for the whole table, and
 * deletion by time or of everything. Inserts go through an insertion adapter and the two deletes
 * through prepared statements that are reused between calls. All of these are built once in the
 * constructor, and each write runs inside its own transaction. The two stream methods return
 * Flowables that query again whenever the table is invalidated, while the other reads run once on
 * the calling thread.
 */
package com.pritalia.peltatec.devinfo.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import entity.FileDeletionHistory;

/**
 * One instance holds the reusable statements for this table, so it should be kept rather than
 * rebuilt for each call.
 */
public final class FileDeletionHistoryDaoImpl implements FileDeletionHistoryDao {
   private final RoomDatabase __db;
   private final EntityInsertionAdapter<FileDeletionHistory> __insertionAdapterOfFileDeletionHistory;
   private final SharedSQLiteStatement __preparedStmtOfDeleteByTime;
   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   public FileDeletionHistoryDaoImpl(final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfFileDeletionHistory = new EntityInsertionAdapter<FileDeletionHistory>(__db) {
         @Override
         public String createQuery() {
            // As with constraints, nullif(?, 0) stores an id of 0 as NULL and keeps any nonzero
            // id. A nonzero id already in the table is overwritten by OR REPLACE.
            return "INSERT OR REPLACE INTO `file_deletion_history` (`id`,`path`,`fileSize`,`time`) VALUES (nullif(?, 0),?,?,?)";
         }

         @Override
         public void bind(final SupportSQLiteStatement statement,
             final FileDeletionHistory entity) {
            statement.bindLong(1, entity.getId());
            if (entity.getPath() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getPath());
            }
            // fileSize and time are primitives, so they are always bound and never NULL from this
            // path.
            statement.bindLong(3, entity.getFileSize());
            statement.bindLong(4, entity.getTime());
         }
      };
      // Shares one compiled DELETE between calls; each acquire must be matched by a release, which
      // deleteByTime does in its finally block.
      this.__preparedStmtOfDeleteByTime = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            final String _query = "DELETE FROM file_deletion_history where time = ?";
            return _query;
         }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            final String _query = "DELETE FROM file_deletion_history";
            return _query;
         }
      };
   }

   /**
    * Empty because every column is a primitive or a String.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public void insert(final FileDeletionHistory history) {
      // Fails fast when called from inside a suspending transaction, where a blocking call like
      // this one is not allowed.
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      try {
         this.__insertionAdapterOfFileDeletionHistory.insert(history);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   /**
    * Returns every row whose time exactly equals the argument, read once on the calling thread; no
    * match gives an empty list.
    */
   @Override
   public List<FileDeletionHistory> getByTime(final long time) {
      final String _sql = "SELECT * FROM file_deletion_history where time =?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, time);
      this.__db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
         final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
         final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
         final List<FileDeletionHistory> _result = new ArrayList<FileDeletionHistory>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            final FileDeletionHistory _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
               _tmpPath = null;
            } else {
               _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item = new FileDeletionHistory(_tmpId,_tmpPath,_tmpFileSize,_tmpTime);
            _result.add(_item);
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public void deleteByTime(final long time) {
      this.__db.assertNotSuspendingTransaction();
      // The statement is acquired and bound before the transaction starts, and it is released
      // after endTransaction even when the delete throws, so the shared statement is always handed
      // back.
      final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByTime.acquire();
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, time);
      this.__db.beginTransaction();
      try {
        // The count of deleted rows is discarded; a time with no rows simply deletes nothing.
        _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteByTime.release(_stmt);
      }
   }

   /**
    * Empties the table in one transaction, so every active Flowable on this table queries again
    * and sees no rows.
    */
   @Override
   public void deleteAll() {
      this.__db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
      this.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteAll.release(_stmt);
      }
   }

   /**
    * Adds up fileSize over the rows at one time; for example, rows of 100 and 250 at the same time
    * give 350.
    */
   @Override
   public long getFileSizeByTime(final long time) {
      final String _sql = "SELECT SUM(fileSize) FROM file_deletion_history where time = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, time);
      this.__db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         final long _result;
         // An aggregate without GROUP BY returns exactly one row, so moveToFirst finds it. When no
         // row matches, that row holds NULL, and getLong's result for NULL is what gets returned.
         if (_cursor.moveToFirst()) {
            _result = _cursor.getLong(0);
         } else {
            _result = 0L;
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public Flowable<Long> observeTotalFileSize() {
      final String _sql = "SELECT SUM(fileSize) FROM file_deletion_history";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      return RxRoom.createFlowable(__db, false, new String[] {
        "file_deletion_history"}, new Callable<Long>() {
         @Override
         public Long call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               final Long _result;
               if (_cursor.moveToFirst()) {
                  final Long _tmp;
                  // SUM over an empty table is NULL; here it is mapped to a null Long rather than
                  // 0, unlike getFileSizeByTime.
                  if (_cursor.isNull(0)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getLong(0);
                  }
                  _result = _tmp;
               } else {
                  _result = null;
               }
               return _result;
            } finally {
               _cursor.close();
            }
         }

         @Override
         protected void finalize() {
            // Released only when the callable is garbage collected, because each re-query reuses
            // the statement.
            _statement.release();
         }
      });
   }

   /**
    * Emits one row per distinct time, newest first; for example, three rows at time 100 and one at
    * 200 give the 200 row followed by one of the 100 rows, and which of the 100 rows appears is
    * not specified.
    */
   @Override
   public Flowable<List<FileDeletionHistory>> observeGroupedByTime() {
      final String _sql = "SELECT * FROM file_deletion_history group by time order by time desc";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      return RxRoom.createFlowable(__db, false, new String[] {
        "file_deletion_history"}, new Callable<List<FileDeletionHistory>>() {
         @Override
         public List<FileDeletionHistory> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
               final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
               final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
               final List<FileDeletionHistory> _result = new ArrayList<FileDeletionHistory>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  final FileDeletionHistory _item;
                  final int _tmpId;
                  _tmpId = _cursor.getInt(_cursorIndexOfId);
                  final String _tmpPath;
                  if (_cursor.isNull(_cursorIndexOfPath)) {
                     _tmpPath = null;
                  } else {
                     _tmpPath = _cursor.getString(_cursorIndexOfPath);
                  }
                  final long _tmpFileSize;
                  _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                  final long _tmpTime;
                  _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                  // The arguments follow the column order id, path, fileSize, time, which must
                  // match the constructor's parameter order.
                  _item = new FileDeletionHistory(_tmpId,_tmpPath,_tmpFileSize,_tmpTime);
                  _result.add(_item);
               }
               return _result;
            } finally {
               _cursor.close();
            }
         }

         @Override
         protected void finalize() {
            _statement.release();
         }
      });
   }
}
