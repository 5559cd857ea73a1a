package entity

/**
 * The serving cell as the Network tab's header shows it, e.g. "Carrier -95 dBm".
 */
class CellInfo(val summary: String)
