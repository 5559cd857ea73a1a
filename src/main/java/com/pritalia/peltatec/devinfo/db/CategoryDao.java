package com.pritalia.peltatec.devinfo.db;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * The pages of the main pager: every category in tab order, and the update that stores a new order
 * and which ones are shown.
 */
@Dao
public interface CategoryDao {
    @Query("SELECT * FROM categories ORDER BY position")
    List<Category> getAll();

    /**
     * Rows are matched by id. A category whose id is not stored changes nothing.
     */
    @Update
    void update(List<Category> categories);
}
