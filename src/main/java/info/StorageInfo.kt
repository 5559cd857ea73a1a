package info

/**
 * One snapshot of the memory page: the system partition, RAM, swap, external and internal
 * storage, as display texts and whole percentages.
 */
class StorageInfo(
    val systemTitle: String,
    val ramType: String,
    val romName: String,
    val systemUsedText: String,
    val systemPercentText: String,
    val systemPercent: Int,
    val ramTitle: String,
    val ramTotal: String,
    val ramUsed: String,
    val ramUsageText: String,
    val ramPercentText: String,
    val ramPercent: Int,
    val swapTitle: String,
    val swapTotal: String,
    val swapUsed: String,
    val swapUsageText: String,
    val swapPercentText: String,
    val swapPercent: Int,
    val externalTitle: String,
    val externalFree: String,
    val externalInfo: String,
    val externalTotal: String,
    val externalPercentText: String,
    val externalPercent: Int,
    val internalTitle: String,
    val dataType: String,
    val internalInfo: String,
    val internalTotal: String,
    val internalUsed: String,
    val internalPercent: Int,
    val deviceName: String,
    val deviceModel: String,
    val deviceBrand: String
)
