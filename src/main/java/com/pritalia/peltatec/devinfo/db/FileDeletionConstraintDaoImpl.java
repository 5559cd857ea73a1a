/*
 * Stores CleanConstraint records in the file_deletion_constraints table of a Room database and
 * reads them back. Reads come either as RxJava Flowables that query again whenever the table is
 * invalidated, or as a one-off list for one folder. Writes go through three adapters built once in
 * the constructor, and each write method wraps its adapter call in its own transaction. The insert
 * and update adapters bind all twelve entity fields to positional parameters, while the delete
 * adapter binds only the id. All three read methods map cursor rows back the same way: nullable
 * columns become null fields, the filter-mode text goes back through __FilterMode_stringToEnum,
 * and the stored integer becomes the subfolder flag.
 */
package com.pritalia.peltatec.devinfo.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pritalia.peltatec.devinfo.bean.FilterMode;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import entity.CleanConstraint;

/**
 * The database reference and the three adapters are fixed at construction and reused by every
 * call, so per-call work is limited to binding values and running the statement.
 */
public final class FileDeletionConstraintDaoImpl implements ConstraintDao {
   /**
    * Every query, adapter and transaction in this class goes through this one database, so all of
    * them see the same data.
    */
   private final RoomDatabase __db;
   /**
    * Binds the whole entity for an INSERT OR REPLACE; see the query below for how id 0 is treated.
    */
   private final EntityInsertionAdapter<CleanConstraint> __insertionAdapterOfCleanConstraint;
   /**
    * Deletes by id alone, so every other field of the entity passed in is ignored.
    */
   private final EntityDeletionOrUpdateAdapter<CleanConstraint> __deletionAdapterOfCleanConstraint;
   /**
    * Rewrites every column of the row whose id equals the entity's id.
    */
   private final EntityDeletionOrUpdateAdapter<CleanConstraint> __updateAdapterOfCleanConstraint;

   /**
    * Only builds the adapters around the given database; no SQL runs here.
    */
   public FileDeletionConstraintDaoImpl(final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfCleanConstraint = new EntityInsertionAdapter<CleanConstraint>(__db) {
         @Override
         public String createQuery() {
            // nullif(?, 0) turns an id of 0 into NULL, so a constraint whose id is still 0 is
            // inserted without an explicit id, while any nonzero id is written as given. OR
            // REPLACE means that inserting id 7 when row 7 already exists overwrites that row
            // instead of failing.
            return "INSERT OR REPLACE INTO `file_deletion_constraints` (`id`,`targetFolder`,`filterMode`,`extensions`,`minSize`,`maxSize`,`lastModifiedBefore`,`createdBefore`,`namePattern`,`contentKeywords`,`includeSubfolders`,`customFilter`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(final SupportSQLiteStatement statement,
             final CleanConstraint entity) {
            // The id is always bound, even when it is 0; the nullif in the SQL decides what is
            // stored.
            statement.bindLong(1, entity.getId());
            // Each nullable field is checked first, so a missing value is stored as SQL NULL,
            // which the read methods turn back into a null field.
            if (entity.getTargetFolder() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getTargetFolder());
            }
            if (entity.getFilterMode() == null) {
               statement.bindNull(3);
            } else {
               // The filter mode is stored as its name ("AND" or "OR"), not its ordinal, so
               // reordering the enum constants does not change what is stored or read.
               statement.bindString(3, __FilterMode_enumToString(entity.getFilterMode()));
            }
            if (entity.getExtensions() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getExtensions());
            }
            // Size and time limits are boxed Longs: null is stored as NULL, otherwise the long
            // value is bound as is.
            if (entity.getMinSize() == null) {
               statement.bindNull(5);
            } else {
               statement.bindLong(5, entity.getMinSize());
            }
            if (entity.getMaxSize() == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, entity.getMaxSize());
            }
            if (entity.getLastModifiedBefore() == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, entity.getLastModifiedBefore());
            }
            if (entity.getCreatedBefore() == null) {
               statement.bindNull(8);
            } else {
               statement.bindLong(8, entity.getCreatedBefore());
            }
            if (entity.getNamePattern() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getNamePattern());
            }
            if (entity.getContentKeywords() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, entity.getContentKeywords());
            }
            // The boolean is stored as 1 or 0; the read methods treat any nonzero value as true.
            final int _tmp = entity.getIncludeSubfolders() ? 1 : 0;
            statement.bindLong(11, (long) (_tmp));
            if (entity.getCustomFilter() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, entity.getCustomFilter());
            }
         }
      };
      this.__deletionAdapterOfCleanConstraint = new EntityDeletionOrUpdateAdapter<CleanConstraint>(__db) {
         @Override
         public String createQuery() {
            // Matches on id only; deleting an entity whose id is in no row changes nothing and
            // raises no SQL error.
            return "DELETE FROM `file_deletion_constraints` WHERE `id` = ?";
         }

         @Override
         public void bind(final SupportSQLiteStatement statement,
             final CleanConstraint entity) {
            statement.bindLong(1, entity.getId());
         }
      };
      this.__updateAdapterOfCleanConstraint = new EntityDeletionOrUpdateAdapter<CleanConstraint>(__db) {
         @Override
         public String createQuery() {
            // id appears both in SET and in WHERE. Under OR ABORT, a new value that breaks a table
            // constraint aborts this statement and leaves the row as it was.
            return "UPDATE OR ABORT `file_deletion_constraints` SET `id` = ?,`targetFolder` = ?,`filterMode` = ?,`extensions` = ?,`minSize` = ?,`maxSize` = ?,`lastModifiedBefore` = ?,`createdBefore` = ?,`namePattern` = ?,`contentKeywords` = ?,`includeSubfolders` = ?,`customFilter` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(final SupportSQLiteStatement statement,
             final CleanConstraint entity) {
            // Position 1 sets id to the same value the WHERE at position 13 looks up, so update
            // never changes a row's id.
            statement.bindLong(1, entity.getId());
            if (entity.getTargetFolder() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getTargetFolder());
            }
            if (entity.getFilterMode() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, __FilterMode_enumToString(entity.getFilterMode()));
            }
            if (entity.getExtensions() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getExtensions());
            }
            if (entity.getMinSize() == null) {
               statement.bindNull(5);
            } else {
               statement.bindLong(5, entity.getMinSize());
            }
            if (entity.getMaxSize() == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, entity.getMaxSize());
            }
            if (entity.getLastModifiedBefore() == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, entity.getLastModifiedBefore());
            }
            if (entity.getCreatedBefore() == null) {
               statement.bindNull(8);
            } else {
               statement.bindLong(8, entity.getCreatedBefore());
            }
            if (entity.getNamePattern() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getNamePattern());
            }
            if (entity.getContentKeywords() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, entity.getContentKeywords());
            }
            final int _tmp = entity.getIncludeSubfolders() ? 1 : 0;
            statement.bindLong(11, (long) (_tmp));
            if (entity.getCustomFilter() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, entity.getCustomFilter());
            }
            // The WHERE key: an entity whose id matches no row updates nothing, so update cannot
            // stand in for insert.
            statement.bindLong(13, entity.getId());
         }
      };
   }

   /**
    * Converts the enum to the text stored in the filterMode column. Any constant other than AND or
    * OR throws, so adding a FilterMode constant needs a case here and in
    * __FilterMode_stringToEnum.
    */
   private String __FilterMode_enumToString(final FilterMode _value) {
      if (_value == null) {
         return null;
      }
      switch (_value) {
         case AND: return "AND";
         case OR: return "OR";
         default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
   }

   /**
    * Inverse of __FilterMode_enumToString, using an exact, case-sensitive match: "OR" gives
    * FilterMode.OR, while "or" or any other text throws IllegalArgumentException out of the read
    * that called it.
    */
   private FilterMode __FilterMode_stringToEnum(final String _value) {
      if (_value == null) {
         return null;
      }
      switch (_value) {
         case "AND": return FilterMode.AND;
         case "OR": return FilterMode.OR;
         default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
   }

   /**
    * Empty because the only non-primitive column type, FilterMode, is converted by the two helpers
    * above.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   /**
    * Runs the insert in its own transaction, so a failure leaves the table unchanged.
    */
   @Override
   public void insert(final CleanConstraint constraint) {
      // Fails fast when called from inside a suspending transaction, where a blocking call like
      // this one is not allowed.
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      try {
         this.__insertionAdapterOfCleanConstraint.insert(constraint);
         // Without this mark, endTransaction rolls the insert back; an exception thrown by the
         // adapter skips the mark, so the row is not kept.
         this.__db.setTransactionSuccessful();
      } finally {
         // Runs on success and failure alike, so the transaction is never left open.
         this.__db.endTransaction();
      }
   }

   /**
    * Deletes the row with the entity's id in its own transaction; the count of affected rows is
    * not returned.
    */
   @Override
   public void delete(final CleanConstraint constraint) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      try {
         this.__deletionAdapterOfCleanConstraint.handle(constraint);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   /**
    * Rewrites the row with the entity's id in its own transaction; an OR ABORT conflict propagates
    * as an exception and is rolled back.
    */
   @Override
   public void update(final CleanConstraint constraint) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      try {
         this.__updateAdapterOfCleanConstraint.handle(constraint);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   /**
    * Returns a stream that emits the full table as a list on subscription and again whenever the
    * table is invalidated; each emission is a new list built by a fresh query.
    */
   @Override
   public Flowable<List<CleanConstraint>> observeAll() {
      final String _sql = "SELECT * FROM file_deletion_constraints";
      // Acquired once per call to observeAll and reused by every re-query below, which is why it
      // is not released after each run.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // The table-name array tells RxRoom which invalidations trigger a re-query; a query that
      // read another table would need that name added here to stay current.
      return RxRoom.createFlowable(__db, false, new String[] {
        "file_deletion_constraints"}, new Callable<List<CleanConstraint>>() {
         @Override
         public List<CleanConstraint> call() throws Exception {
            // Runs on whatever thread RxRoom calls the callable from, without a cancellation
            // signal.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               // Column positions are looked up by name once per query; a renamed or missing
               // column makes getColumnIndexOrThrow throw IllegalArgumentException instead of
               // reading the wrong field.
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               final int _cursorIndexOfTargetFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "targetFolder");
               final int _cursorIndexOfFilterMode = CursorUtil.getColumnIndexOrThrow(_cursor, "filterMode");
               final int _cursorIndexOfExtensions = CursorUtil.getColumnIndexOrThrow(_cursor, "extensions");
               final int _cursorIndexOfMinSize = CursorUtil.getColumnIndexOrThrow(_cursor, "minSize");
               final int _cursorIndexOfMaxSize = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSize");
               final int _cursorIndexOfLastModifiedBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedBefore");
               final int _cursorIndexOfCreatedBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBefore");
               final int _cursorIndexOfNamePattern = CursorUtil.getColumnIndexOrThrow(_cursor, "namePattern");
               final int _cursorIndexOfContentKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "contentKeywords");
               final int _cursorIndexOfIncludeSubfolders = CursorUtil.getColumnIndexOrThrow(_cursor, "includeSubfolders");
               final int _cursorIndexOfCustomFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "customFilter");
               // Pre-sized to the row count; an empty table gives an empty list, not null.
               final List<CleanConstraint> _result = new ArrayList<CleanConstraint>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  final CleanConstraint _item;
                  final int _tmpId;
                  // id is read as an int, matching the int the CleanConstraint constructor takes.
                  _tmpId = _cursor.getInt(_cursorIndexOfId);
                  final String _tmpTargetFolder;
                  if (_cursor.isNull(_cursorIndexOfTargetFolder)) {
                     _tmpTargetFolder = null;
                  } else {
                     _tmpTargetFolder = _cursor.getString(_cursorIndexOfTargetFolder);
                  }
                  final FilterMode _tmpFilterMode;
                  final String _tmp;
                  // The text goes straight to __FilterMode_stringToEnum, which throws on any value
                  // other than AND or OR.
                  _tmp = _cursor.getString(_cursorIndexOfFilterMode);
                  _tmpFilterMode = __FilterMode_stringToEnum(_tmp);
                  final String _tmpExtensions;
                  if (_cursor.isNull(_cursorIndexOfExtensions)) {
                     _tmpExtensions = null;
                  } else {
                     _tmpExtensions = _cursor.getString(_cursorIndexOfExtensions);
                  }
                  final Long _tmpMinSize;
                  // A NULL column stays null rather than becoming 0, so "no limit stored" and a
                  // limit of 0 remain distinct.
                  if (_cursor.isNull(_cursorIndexOfMinSize)) {
                     _tmpMinSize = null;
                  } else {
                     _tmpMinSize = _cursor.getLong(_cursorIndexOfMinSize);
                  }
                  final Long _tmpMaxSize;
                  if (_cursor.isNull(_cursorIndexOfMaxSize)) {
                     _tmpMaxSize = null;
                  } else {
                     _tmpMaxSize = _cursor.getLong(_cursorIndexOfMaxSize);
                  }
                  final Long _tmpLastModifiedBefore;
                  if (_cursor.isNull(_cursorIndexOfLastModifiedBefore)) {
                     _tmpLastModifiedBefore = null;
                  } else {
                     _tmpLastModifiedBefore = _cursor.getLong(_cursorIndexOfLastModifiedBefore);
                  }
                  final Long _tmpCreatedBefore;
                  if (_cursor.isNull(_cursorIndexOfCreatedBefore)) {
                     _tmpCreatedBefore = null;
                  } else {
                     _tmpCreatedBefore = _cursor.getLong(_cursorIndexOfCreatedBefore);
                  }
                  final String _tmpNamePattern;
                  if (_cursor.isNull(_cursorIndexOfNamePattern)) {
                     _tmpNamePattern = null;
                  } else {
                     _tmpNamePattern = _cursor.getString(_cursorIndexOfNamePattern);
                  }
                  final String _tmpContentKeywords;
                  if (_cursor.isNull(_cursorIndexOfContentKeywords)) {
                     _tmpContentKeywords = null;
                  } else {
                     _tmpContentKeywords = _cursor.getString(_cursorIndexOfContentKeywords);
                  }
                  final boolean _tmpIncludeSubfolders;
                  final int _tmp_1;
                  _tmp_1 = _cursor.getInt(_cursorIndexOfIncludeSubfolders);
                  // Any nonzero integer reads as true, so 1 gives true and 0 gives false.
                  _tmpIncludeSubfolders = _tmp_1 != 0;
                  final String _tmpCustomFilter;
                  if (_cursor.isNull(_cursorIndexOfCustomFilter)) {
                     _tmpCustomFilter = null;
                  } else {
                     _tmpCustomFilter = _cursor.getString(_cursorIndexOfCustomFilter);
                  }
                  // The constructor arguments follow the table's column order, so adding a column
                  // means changing this call, the INSERT and UPDATE column lists and both bind
                  // methods together.
                  _item = new CleanConstraint(_tmpId,_tmpTargetFolder,_tmpFilterMode,_tmpExtensions,_tmpMinSize,_tmpMaxSize,_tmpLastModifiedBefore,_tmpCreatedBefore,_tmpNamePattern,_tmpContentKeywords,_tmpIncludeSubfolders,_tmpCustomFilter);
                  _result.add(_item);
               }
               return _result;
            } finally {
               // The cursor is closed after every run, so an exception while mapping a row does
               // not leak it.
               _cursor.close();
            }
         }

         @Override
         protected void finalize() {
            // The shared statement is released only when the callable itself is garbage collected,
            // because every re-query reuses it.
            _statement.release();
         }
      });
   }

   /**
    * Like observeAll, but emits one CleanConstraint per distinct targetFolder; for example, three
    * constraints on one folder and one on another give a list of two.
    */
   @Override
   public Flowable<List<CleanConstraint>> observeGroupedByFolder() {
      // The columns other than targetFolder are not aggregated, so SQLite fills each group's row
      // from one of that group's rows, and which one is not specified. All NULL folders form a
      // single group.
      final String _sql = "SELECT * FROM file_deletion_constraints group by targetFolder";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      return RxRoom.createFlowable(__db, false, new String[] {
        "file_deletion_constraints"}, new Callable<List<CleanConstraint>>() {
         @Override
         public List<CleanConstraint> call() throws Exception {
            // Maps rows exactly as observeAll does; the only difference is the GROUP BY in the
            // query.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               final int _cursorIndexOfTargetFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "targetFolder");
               final int _cursorIndexOfFilterMode = CursorUtil.getColumnIndexOrThrow(_cursor, "filterMode");
               final int _cursorIndexOfExtensions = CursorUtil.getColumnIndexOrThrow(_cursor, "extensions");
               final int _cursorIndexOfMinSize = CursorUtil.getColumnIndexOrThrow(_cursor, "minSize");
               final int _cursorIndexOfMaxSize = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSize");
               final int _cursorIndexOfLastModifiedBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedBefore");
               final int _cursorIndexOfCreatedBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBefore");
               final int _cursorIndexOfNamePattern = CursorUtil.getColumnIndexOrThrow(_cursor, "namePattern");
               final int _cursorIndexOfContentKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "contentKeywords");
               final int _cursorIndexOfIncludeSubfolders = CursorUtil.getColumnIndexOrThrow(_cursor, "includeSubfolders");
               final int _cursorIndexOfCustomFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "customFilter");
               final List<CleanConstraint> _result = new ArrayList<CleanConstraint>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  final CleanConstraint _item;
                  final int _tmpId;
                  _tmpId = _cursor.getInt(_cursorIndexOfId);
                  final String _tmpTargetFolder;
                  if (_cursor.isNull(_cursorIndexOfTargetFolder)) {
                     _tmpTargetFolder = null;
                  } else {
                     _tmpTargetFolder = _cursor.getString(_cursorIndexOfTargetFolder);
                  }
                  final FilterMode _tmpFilterMode;
                  final String _tmp;
                  _tmp = _cursor.getString(_cursorIndexOfFilterMode);
                  _tmpFilterMode = __FilterMode_stringToEnum(_tmp);
                  final String _tmpExtensions;
                  if (_cursor.isNull(_cursorIndexOfExtensions)) {
                     _tmpExtensions = null;
                  } else {
                     _tmpExtensions = _cursor.getString(_cursorIndexOfExtensions);
                  }
                  final Long _tmpMinSize;
                  if (_cursor.isNull(_cursorIndexOfMinSize)) {
                     _tmpMinSize = null;
                  } else {
                     _tmpMinSize = _cursor.getLong(_cursorIndexOfMinSize);
                  }
                  final Long _tmpMaxSize;
                  if (_cursor.isNull(_cursorIndexOfMaxSize)) {
                     _tmpMaxSize = null;
                  } else {
                     _tmpMaxSize = _cursor.getLong(_cursorIndexOfMaxSize);
                  }
                  final Long _tmpLastModifiedBefore;
                  if (_cursor.isNull(_cursorIndexOfLastModifiedBefore)) {
                     _tmpLastModifiedBefore = null;
                  } else {
                     _tmpLastModifiedBefore = _cursor.getLong(_cursorIndexOfLastModifiedBefore);
                  }
                  final Long _tmpCreatedBefore;
                  if (_cursor.isNull(_cursorIndexOfCreatedBefore)) {
                     _tmpCreatedBefore = null;
                  } else {
                     _tmpCreatedBefore = _cursor.getLong(_cursorIndexOfCreatedBefore);
                  }
                  final String _tmpNamePattern;
                  if (_cursor.isNull(_cursorIndexOfNamePattern)) {
                     _tmpNamePattern = null;
                  } else {
                     _tmpNamePattern = _cursor.getString(_cursorIndexOfNamePattern);
                  }
                  final String _tmpContentKeywords;
                  if (_cursor.isNull(_cursorIndexOfContentKeywords)) {
                     _tmpContentKeywords = null;
                  } else {
                     _tmpContentKeywords = _cursor.getString(_cursorIndexOfContentKeywords);
                  }
                  final boolean _tmpIncludeSubfolders;
                  final int _tmp_1;
                  _tmp_1 = _cursor.getInt(_cursorIndexOfIncludeSubfolders);
                  _tmpIncludeSubfolders = _tmp_1 != 0;
                  final String _tmpCustomFilter;
                  if (_cursor.isNull(_cursorIndexOfCustomFilter)) {
                     _tmpCustomFilter = null;
                  } else {
                     _tmpCustomFilter = _cursor.getString(_cursorIndexOfCustomFilter);
                  }
                  _item = new CleanConstraint(_tmpId,_tmpTargetFolder,_tmpFilterMode,_tmpExtensions,_tmpMinSize,_tmpMaxSize,_tmpLastModifiedBefore,_tmpCreatedBefore,_tmpNamePattern,_tmpContentKeywords,_tmpIncludeSubfolders,_tmpCustomFilter);
                  _result.add(_item);
               }
               // Returns one entry per group, in whatever order SQLite produces, since the query
               // has no ORDER BY.
               return _result;
            } finally {
               _cursor.close();
            }
         }

         @Override
         protected void finalize() {
            // Released only when the callable is collected, for the same reason as in observeAll.
            _statement.release();
         }
      });
   }

   /**
    * Blocks on the calling thread and returns every constraint whose targetFolder equals the
    * argument, read once with no updates afterwards.
    */
   @Override
   public List<CleanConstraint> getByTargetFolder(final String targetFolder) {
      final String _sql = "SELECT * FROM file_deletion_constraints WHERE targetFolder = ?";
      // Acquired with one argument slot for the folder; this one-shot query releases it in the
      // finally block below.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      // A null folder binds SQL NULL, and "targetFolder = NULL" is never true, so null returns an
      // empty list, not the rows whose folder is NULL.
      if (targetFolder == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, targetFolder);
      }
      // Checked after binding and before the query, so no cursor is opened when the call is made
      // inside a suspending transaction.
      this.__db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int _cursorIndexOfTargetFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "targetFolder");
         final int _cursorIndexOfFilterMode = CursorUtil.getColumnIndexOrThrow(_cursor, "filterMode");
         final int _cursorIndexOfExtensions = CursorUtil.getColumnIndexOrThrow(_cursor, "extensions");
         final int _cursorIndexOfMinSize = CursorUtil.getColumnIndexOrThrow(_cursor, "minSize");
         final int _cursorIndexOfMaxSize = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSize");
         final int _cursorIndexOfLastModifiedBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedBefore");
         final int _cursorIndexOfCreatedBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBefore");
         final int _cursorIndexOfNamePattern = CursorUtil.getColumnIndexOrThrow(_cursor, "namePattern");
         final int _cursorIndexOfContentKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "contentKeywords");
         final int _cursorIndexOfIncludeSubfolders = CursorUtil.getColumnIndexOrThrow(_cursor, "includeSubfolders");
         final int _cursorIndexOfCustomFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "customFilter");
         // No match gives an empty list, never null.
         final List<CleanConstraint> _result = new ArrayList<CleanConstraint>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            final CleanConstraint _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTargetFolder;
            if (_cursor.isNull(_cursorIndexOfTargetFolder)) {
               _tmpTargetFolder = null;
            } else {
               _tmpTargetFolder = _cursor.getString(_cursorIndexOfTargetFolder);
            }
            final FilterMode _tmpFilterMode;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfFilterMode);
            _tmpFilterMode = __FilterMode_stringToEnum(_tmp);
            final String _tmpExtensions;
            if (_cursor.isNull(_cursorIndexOfExtensions)) {
               _tmpExtensions = null;
            } else {
               _tmpExtensions = _cursor.getString(_cursorIndexOfExtensions);
            }
            final Long _tmpMinSize;
            if (_cursor.isNull(_cursorIndexOfMinSize)) {
               _tmpMinSize = null;
            } else {
               _tmpMinSize = _cursor.getLong(_cursorIndexOfMinSize);
            }
            final Long _tmpMaxSize;
            if (_cursor.isNull(_cursorIndexOfMaxSize)) {
               _tmpMaxSize = null;
            } else {
               _tmpMaxSize = _cursor.getLong(_cursorIndexOfMaxSize);
            }
            final Long _tmpLastModifiedBefore;
            if (_cursor.isNull(_cursorIndexOfLastModifiedBefore)) {
               _tmpLastModifiedBefore = null;
            } else {
               _tmpLastModifiedBefore = _cursor.getLong(_cursorIndexOfLastModifiedBefore);
            }
            final Long _tmpCreatedBefore;
            if (_cursor.isNull(_cursorIndexOfCreatedBefore)) {
               _tmpCreatedBefore = null;
            } else {
               _tmpCreatedBefore = _cursor.getLong(_cursorIndexOfCreatedBefore);
            }
            final String _tmpNamePattern;
            if (_cursor.isNull(_cursorIndexOfNamePattern)) {
               _tmpNamePattern = null;
            } else {
               _tmpNamePattern = _cursor.getString(_cursorIndexOfNamePattern);
            }
            final String _tmpContentKeywords;
            if (_cursor.isNull(_cursorIndexOfContentKeywords)) {
               _tmpContentKeywords = null;
            } else {
               _tmpContentKeywords = _cursor.getString(_cursorIndexOfContentKeywords);
            }
            final boolean _tmpIncludeSubfolders;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIncludeSubfolders);
            _tmpIncludeSubfolders = _tmp_1 != 0;
            final String _tmpCustomFilter;
            if (_cursor.isNull(_cursorIndexOfCustomFilter)) {
               _tmpCustomFilter = null;
            } else {
               _tmpCustomFilter = _cursor.getString(_cursorIndexOfCustomFilter);
            }
            _item = new CleanConstraint(_tmpId,_tmpTargetFolder,_tmpFilterMode,_tmpExtensions,_tmpMinSize,_tmpMaxSize,_tmpLastModifiedBefore,_tmpCreatedBefore,_tmpNamePattern,_tmpContentKeywords,_tmpIncludeSubfolders,_tmpCustomFilter);
            _result.add(_item);
         }
         return _result;
      } finally {
         // Both the cursor and the statement are freed here, whether mapping succeeds or throws,
         // because nothing reuses them after this call.
         _cursor.close();
         _statement.release();
      }
   }
}
