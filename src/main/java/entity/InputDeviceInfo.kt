package entity

/**
 * A name and value pair shown as one row: a thermal zone with its temperature, or an input device
 * with its description.
 */
data class InputDeviceInfo(val name: String, val value: String)
