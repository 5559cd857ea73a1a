package com.pritalia.peltatec.devinfo.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.rxjava3.core.s_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import entity.FileDeletionHistory;

/**
 * Room DAO for file_deletion_history; the delete statements are shared, compiled once, and reused
 * across calls.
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
         public String e() {
            // An id of 0 becomes NULL and gets a new row id; a nonzero id replaces an existing
            // row.
            return "INSERT OR REPLACE INTO `file_deletion_history` (`id`,`path`,`fileSize`,`time`) VALUES (nullif(?, 0),?,?,?)";
         }

         @Override
         public void i(final p0.i_2 statement,
             final FileDeletionHistory entity) {
            statement.E1(1, entity.getId());
            if (entity.getPath() == null) {
               statement.Z1(2);
            } else {
               statement.q1(2, entity.getPath());
            }
            // fileSize and time are primitives, so they are never bound as NULL.
            statement.E1(3, entity.getFileSize());
            statement.E1(4, entity.getTime());
         }
      };
      this.__preparedStmtOfDeleteByTime = new SharedSQLiteStatement(__db) {
         @Override
         public String e() {
            final String _query = "DELETE FROM file_deletion_history where time = ?";
            return _query;
         }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         public String e() {
            final String _query = "DELETE FROM file_deletion_history";
            return _query;
         }
      };
   }

   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public void insert(final FileDeletionHistory history) {
      this.__db.d();
      this.__db.e();
      try {
         this.__insertionAdapterOfFileDeletionHistory.k(history);
         this.__db.O();
      } finally {
         this.__db.k();
      }
   }

   @Override
   public List<FileDeletionHistory> getByTime(final long time) {
      final String _sql = "SELECT * FROM file_deletion_history where time =?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.E1(_argIndex, time);
      this.__db.d();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         final int _cursorIndexOfId = CursorUtil.e(_cursor, "id");
         final int _cursorIndexOfPath = CursorUtil.e(_cursor, "path");
         final int _cursorIndexOfFileSize = CursorUtil.e(_cursor, "fileSize");
         final int _cursorIndexOfTime = CursorUtil.e(_cursor, "time");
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
      this.__db.d();
      // The shared statement is acquired before the transaction and must be returned by the
      // finally block, or later calls cannot reuse it.
      final p0.i_2 _stmt = this.__preparedStmtOfDeleteByTime.b();
      int _argIndex = 1;
      _stmt.E1(_argIndex, time);
      this.__db.e();
      try {
        _stmt.L();
         this.__db.O();
      } finally {
         this.__db.k();
         this.__preparedStmtOfDeleteByTime.h(_stmt);
      }
   }

   @Override
   public void deleteAll() {
      this.__db.d();
      final p0.i_2 _stmt = this.__preparedStmtOfDeleteAll.b();
      this.__db.e();
      try {
        _stmt.L();
         this.__db.O();
      } finally {
         this.__db.k();
         this.__preparedStmtOfDeleteAll.h(_stmt);
      }
   }

   @Override
   public long getFileSizeByTime(final long time) {
      final String _sql = "SELECT SUM(fileSize) FROM file_deletion_history where time = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.E1(_argIndex, time);
      this.__db.d();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         final long _result;
         // SUM over no matching rows yields one NULL row, and getLong on that NULL reads as 0, so
         // a time with no history returns 0.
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
   public s_2<Long> observeTotalFileSize() {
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
                  // Unlike getFileSizeByTime, the NULL from an empty table is kept, so subscribers
                  // see null rather than 0.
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
            _statement.release();
         }
      });
   }

   @Override
   public s_2<List<FileDeletionHistory>> observeGroupedByTime() {
      // Gives one arbitrary row per distinct time, newest first; callers needing every file for
      // that time use getByTime.
      final String _sql = "SELECT * FROM file_deletion_history group by time order by time desc";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      return RxRoom.createFlowable(__db, false, new String[] {
        "file_deletion_history"}, new Callable<List<FileDeletionHistory>>() {
         @Override
         public List<FileDeletionHistory> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               final int _cursorIndexOfId = CursorUtil.e(_cursor, "id");
               final int _cursorIndexOfPath = CursorUtil.e(_cursor, "path");
               final int _cursorIndexOfFileSize = CursorUtil.e(_cursor, "fileSize");
               final int _cursorIndexOfTime = CursorUtil.e(_cursor, "time");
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
            }
         }

         @Override
         protected void finalize() {
            _statement.release();
         }
      });
   }
}
