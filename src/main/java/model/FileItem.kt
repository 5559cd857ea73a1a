package model

/** A file offered for deletion: its absolute path and its length in bytes. */
class FileItem(val path: String, val size: Long)
