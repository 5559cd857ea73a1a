/*
 * Builds AppDatabase's open helper. On first creation it runs each CREATE in TABLES and then the
 * builder's onCreate callbacks, which is where AppDatabase.open seeds the categories rows. On
 * every open it records the database, starts the invalidation tracker and runs the onOpen
 * callbacks. The tracker watches every name in TABLE_NAMES, so observed queries on those tables
 * run again after writes. Each DAO is created lazily, once, under a lock on the database.
 */
package com.pritalia.peltatec.devinfo.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;

/**
 * The implementation Room.databaseBuilder loads for AppDatabase. Each table has its CREATE in
 * TABLES and its name in TABLE_NAMES; each DAO is made once, on first use.
 */
public final class AppDatabase_Impl extends AppDatabase {
   /**
    * These are the same tables as TABLES, in the same order. dropAllTables, clearAllTables and the
    * invalidation tracker read these names, so a new table needs an entry in both arrays.
    */
   private static final String[] TABLE_NAMES = {"categories", "file_deletion_constraints", "file_deletion_history"};
   private static final String[] TABLES = {
         "CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, `shown` INTEGER NOT NULL)",
         "CREATE TABLE IF NOT EXISTS `file_deletion_constraints` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `targetFolder` TEXT, `filterMode` TEXT, `extensions` TEXT, `minSize` INTEGER, `maxSize` INTEGER, `lastModifiedBefore` INTEGER, `createdBefore` INTEGER, `namePattern` TEXT, `contentKeywords` TEXT, `includeSubfolders` INTEGER NOT NULL, `customFilter` TEXT)",
         "CREATE TABLE IF NOT EXISTS `file_deletion_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `fileSize` INTEGER NOT NULL, `time` INTEGER NOT NULL)"
   };
   /**
    * Passed as both the identity and the legacy hash that RoomOpenHelper stores in a new file and
    * compares when the file is opened.
    */
   private static final String IDENTITY_HASH = "3d7b9e21c4a85f60b1e2d9c7a4f3068e";

   /**
    * volatile lets the unlocked first check in each getter see a DAO built by another thread.
    */
   private volatile CategoryDao _categoryDao;
   private volatile ConstraintDao _constraintDao;
   private volatile FileDeletionHistoryDao _fileDeletionHistoryDao;

   @Override
   protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
      final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
         @Override
         public void createAllTables(final SupportSQLiteDatabase db) {
            // IF NOT EXISTS leaves an existing table as it is.
            for (String table : TABLES) {
               db.execSQL(table);
            }
         }

         @Override
         public void dropAllTables(final SupportSQLiteDatabase db) {
            for (String table : TABLE_NAMES) {
               // Every table is dropped before the callbacks hear of the destructive migration.
               db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
            }
            final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
            if (_callbacks != null) {
               for (RoomDatabase.Callback _callback : _callbacks) {
                  _callback.onDestructiveMigration(db);
               }
            }
         }

         @Override
         public void onCreate(final SupportSQLiteDatabase db) {
            final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
            if (_callbacks != null) {
               for (RoomDatabase.Callback _callback : _callbacks) {
                  _callback.onCreate(db);
               }
            }
         }

         @Override
         public void onOpen(final SupportSQLiteDatabase db) {
            // The database is recorded and the tracker started before any onOpen callback runs.
            mDatabase = db;
            internalInitInvalidationTracker(db);
            final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
            if (_callbacks != null) {
               for (RoomDatabase.Callback _callback : _callbacks) {
                  _callback.onOpen(db);
               }
            }
         }

         @Override
         public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
            return new RoomOpenHelper.ValidationResult(true, null);
         }
      }, IDENTITY_HASH, IDENTITY_HASH);
      final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(_openCallback).build();
      // The helper comes from the builder's factory, under the name given to Room.databaseBuilder.
      return config.sqliteOpenHelperFactory.create(_sqliteConfig);
   }

   @Override
   protected InvalidationTracker createInvalidationTracker() {
      return new InvalidationTracker(this, TABLE_NAMES);
   }

   @Override
   public void clearAllTables() {
      super.assertNotMainThread();
      final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      // All deletions share one transaction: if one DELETE throws, endTransaction without
      // setTransactionSuccessful rolls them all back.
      try {
         super.beginTransaction();
         // Rows are removed but the tables stay, and so do the AUTOINCREMENT counters SQLite keeps
         // in sqlite_sequence.
         for (String table : TABLE_NAMES) {
            _db.execSQL("DELETE FROM `" + table + "`");
         }
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
      }
   }

   @Override
   public CategoryDao categoryDao() {
      // Double-checked: the fast path skips the lock once the DAO exists, and the second check
      // inside the lock stops two threads from building two instances. The two getters below work
      // the same way.
      if (_categoryDao != null) {
         return _categoryDao;
      }
      synchronized (this) {
         if (_categoryDao == null) {
            _categoryDao = new CategoryDao_Impl(this);
         }
         return _categoryDao;
      }
   }

   @Override
   public ConstraintDao constraintDao() {
      if (_constraintDao != null) {
         return _constraintDao;
      }
      synchronized (this) {
         if (_constraintDao == null) {
            // ConstraintDao is served by FileDeletionConstraintDaoImpl.
            _constraintDao = new FileDeletionConstraintDaoImpl(this);
         }
         return _constraintDao;
      }
   }

   @Override
   public FileDeletionHistoryDao fileDeletionHistoryDao() {
      if (_fileDeletionHistoryDao != null) {
         return _fileDeletionHistoryDao;
      }
      synchronized (this) {
         if (_fileDeletionHistoryDao == null) {
            _fileDeletionHistoryDao = new FileDeletionHistoryDaoImpl(this);
         }
         return _fileDeletionHistoryDao;
      }
   }
}
