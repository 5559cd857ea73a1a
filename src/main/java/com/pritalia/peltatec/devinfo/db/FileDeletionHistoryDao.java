/*
 * Declares the queries Room runs against file_deletion_history, where rows that share one time
 * value are listed, summed and deleted together, and where two of the reads are exposed as
 * Flowables.
 */
package com.pritalia.peltatec.devinfo.db;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import entity.FileDeletionHistory;

/**
 * 文件删除历史Dao
 */
@Dao
public interface FileDeletionHistoryDao {
    @Query("SELECT * FROM file_deletion_history group by time order by time desc")
    @NonNull
    Flowable<List<FileDeletionHistory>> observeGroupedByTime();

    /**
     * onConflict 1 is the replace strategy, matching the INSERT OR REPLACE used by
     * FileDeletionHistoryDaoImpl.
     */
    @Insert(onConflict = 1)
    void insert(@NonNull FileDeletionHistory history);

    @Query("SELECT * FROM file_deletion_history where time =:time")
    @NonNull
    List<FileDeletionHistory> getByTime(long time);

    @Query("DELETE FROM file_deletion_history where time = :time")
    void deleteByTime(long time);

    @Query("DELETE FROM file_deletion_history")
    void deleteAll();

    @Query("SELECT SUM(fileSize) FROM file_deletion_history where time = :time")
    long getFileSizeByTime(long time);

    @Query("SELECT SUM(fileSize) FROM file_deletion_history")
    @NonNull
    Flowable<Long> observeTotalFileSize();
}
