/*
 * Room access to file_deletion_constraints; the Flowable queries emit again whenever that table
 * changes.
 */
package com.pritalia.peltatec.devinfo.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import entity.CleanConstraint;

/**
 * The regular-clean rules (FileDeletionConstraintDaoImpl).
 */
@Dao
public interface ConstraintDao {
    /**
     * onConflict = 1 is Room's REPLACE: inserting a rule whose id exists replaces that row.
     */
    @Insert(onConflict = 1)
    void insert(CleanConstraint constraint);

    @Delete
    void delete(CleanConstraint constraint);

    @Update
    void update(CleanConstraint constraint);

    @Query("SELECT * FROM file_deletion_constraints")
    Flowable<List<CleanConstraint>> observeAll();

    /**
     * SQLite returns one row per distinct targetFolder, with all null folders together, and fills
     * the other columns from one of that folder's rows.
     */
    @Query("SELECT * FROM file_deletion_constraints group by targetFolder")
    Flowable<List<CleanConstraint>> observeGroupedByFolder();

    /**
     * A null targetFolder matches no row, since = is never true against NULL.
     */
    @Query("SELECT * FROM file_deletion_constraints WHERE targetFolder = :targetFolder")
    List<CleanConstraint> getByTargetFolder(String targetFolder);
}
