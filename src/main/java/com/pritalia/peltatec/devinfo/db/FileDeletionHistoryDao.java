package com.pritalia.peltatec.devinfo.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import io.reactivex.rxjava3.core.s_2;

import java.util.List;

import kotlin.Metadata;

import entity.FileDeletionHistory;

/**
 * 文件删除历史Dao
 */
@Metadata(d1 = {"\u0000(\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\n\bg\u0018\u00002\u00020\u0001J\u001b\u0010\u0005\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00040\u00030\u0002H\'\u00a2\u0006\u0004\b\u0005\u0010\u0006J\u001d\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u00040\u00032\u0006\u0010\b\u001a\u00020\u0007H\'\u00a2\u0006\u0004\b\t\u0010\nJ\u0017\u0010\r\u001a\u00020\f2\u0006\u0010\u000b\u001a\u00020\u0004H\'\u00a2\u0006\u0004\b\r\u0010\u000eJ\u0017\u0010\u000f\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\u0007H\'\u00a2\u0006\u0004\b\u000f\u0010\u0010J\u0015\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\u00070\u0002H\'\u00a2\u0006\u0004\b\u0011\u0010\u0006J\u0017\u0010\u0012\u001a\u00020\f2\u0006\u0010\b\u001a\u00020\u0007H\'\u00a2\u0006\u0004\b\u0012\u0010\u0013J\u000f\u0010\u0014\u001a\u00020\fH\'\u00a2\u0006\u0004\b\u0014\u0010\u0015\u00a8\u0006\u0016"}, d2 = {"Lcom/pritalia/peltatec/devinfo/db/e;", "", "Lio/reactivex/rxjava3/core/s;", "", "Lo1/m;", "b", "()Lio/reactivex/rxjava3/core/s;", "", "time", "d", "(J)Ljava/util/List;", "history", "Lkotlin/f2;", "c", "(Lo1/m;)V", "g", "(J)J", "a", "e", "(J)V", "f", "()V", "app_release"}, k = 1, mv = {1, 9, 0})
@Dao
public interface FileDeletionHistoryDao {
    @Query("SELECT * FROM file_deletion_history group by time order by time desc")
    @d7.j_2
    s_2<List<FileDeletionHistory>> observeGroupedByTime();

    @Insert(onConflict = 1)
    void insert(@d7.j_2 FileDeletionHistory history);

    @Query("SELECT * FROM file_deletion_history where time =:time")
    @d7.j_2
    List<FileDeletionHistory> getByTime(long time);

    @Query("DELETE FROM file_deletion_history where time = :time")
    void deleteByTime(long time);

    @Query("DELETE FROM file_deletion_history")
    void deleteAll();

    @Query("SELECT SUM(fileSize) FROM file_deletion_history where time = :time")
    long getFileSizeByTime(long time);

    @Query("SELECT SUM(fileSize) FROM file_deletion_history")
    @d7.j_2
    s_2<Long> observeTotalFileSize();
}
