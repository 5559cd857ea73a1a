package entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.pritalia.peltatec.devinfo.bean.FilterMode

/**
 * One regular-clean rule, a row of file_deletion_constraints: the folder (relative to external
 * storage or absolute), how the set conditions combine, the comma-separated extensions, the size
 * bounds in bytes, the age in days (lastModifiedBefore), the name keywords (contentKeywords) and
 * whether subfolders are searched too.
 */
@Entity(tableName = "file_deletion_constraints")
data class CleanConstraint(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val targetFolder: String?,
    val filterMode: FilterMode?,
    val extensions: String?,
    val minSize: Long?,
    val maxSize: Long?,
    val lastModifiedBefore: Long?,
    val createdBefore: Long?,
    val namePattern: String?,
    val contentKeywords: String?,
    val includeSubfolders: Boolean,
    val customFilter: String?,
)
