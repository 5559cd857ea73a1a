package model

/**
 * The texts of the first junk-clean screen (activity_junkclean): each empty text shows the
 * placeholder instead.
 */
class AppInfoItem(
    val caption: String?,
    val subtitle: String?,
    val junkSize: String?,
    val label: String?,
    val value: String?,
    val placeholder: String?,
)
