/*
 * Runs the category queries directly. getAll reads every row, ordered by position, into Category
 * objects. update writes a list of categories back by id in one transaction, using one prepared
 * update statement bound once per entity.
 */
package com.pritalia.peltatec.devinfo.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for categories, written in the form Room generates.
 */
public final class CategoryDao_Impl implements CategoryDao {
   private final RoomDatabase __db;
   private final EntityDeletionOrUpdateAdapter<Category> __updateAdapterOfCategory;

   public CategoryDao_Impl(final RoomDatabase __db) {
      this.__db = __db;
      this.__updateAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
         @Override
         public String createQuery() {
            // The id is written back to itself and also selects the row, so a Category whose id
            // matches no row changes nothing. OR ABORT makes a constraint failure throw.
            return "UPDATE OR ABORT `categories` SET `id` = ?,`name` = ?,`position` = ?,`shown` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(final SupportSQLiteStatement statement, final Category entity) {
            statement.bindLong(1, entity.getId());
            statement.bindString(2, entity.getName());
            statement.bindLong(3, entity.getPosition());
            // shown is stored as 1 or 0; getAll reads any nonzero value as true.
            statement.bindLong(4, entity.getShown() ? 1 : 0);
            statement.bindLong(5, entity.getId());
         }
      };
   }

   @Override
   public List<Category> getAll() {
      final String _sql = "SELECT * FROM categories ORDER BY position";
      // The query is taken from a shared pool with no arguments and released in finally.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         // Columns are looked up by name, so their order in the table does not matter; a missing
         // column throws.
         final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
         final int _cursorIndexOfShown = CursorUtil.getColumnIndexOrThrow(_cursor, "shown");
         // An empty table gives an empty list, never null.
         final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            // position and shown are set after construction because Category's constructor takes
            // only id and name.
            final Category _item = new Category(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName));
            _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
            _item.setShown(_cursor.getInt(_cursorIndexOfShown) != 0);
            _result.add(_item);
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public void update(final List<Category> categories) {
      this.__db.assertNotSuspendingTransaction();
      // If any row's update throws, endTransaction without success rolls back the rows already
      // written.
      this.__db.beginTransaction();
      try {
         this.__updateAdapterOfCategory.handleMultiple(categories);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }
}
