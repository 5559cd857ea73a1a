package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One deleted file, a row of file_deletion_history; the rows of one clean run share its time. */
@Entity(tableName = "file_deletion_history")
data class FileDeletionHistory(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val path: String?,
    val fileSize: Long,
    val time: Long,
)
