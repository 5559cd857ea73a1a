package com.pritalia.peltatec.devinfo.bean

/** How a clean rule's set conditions combine: all of them, or any one. */
enum class FilterMode {
    /**
     * The constraints table keeps filterMode in a TEXT column.
     */
    AND, OR
}
