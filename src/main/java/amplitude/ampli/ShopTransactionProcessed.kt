/*
 * Builds the shopTransactionProcessed event by setting eventType and filling eventProperties in
 * the init block. Optional device and session arguments are spread in through listOfNotNull, so a
 * null argument drops its key, and enum arguments are stored as their string value.
 */
package amplitude.ampli

/**
 * Most optional parameters default to non-null values (-1, -1.0, "", NOMINAL), so their keys are
 * present unless the caller passes null explicitly; omitting batteryLevel stores "batteryLevel" to
 * -1.0, while batteryLevel = null leaves the key out.
 */
class ShopTransactionProcessed(
    bbucksBalance: kotlin.Double,
    isBatteryCharging: kotlin.Boolean = false,
    timeSinceAppStartedMilliseconds: kotlin.Int = -1,
    avatarItemId: String? = null,
    batteryLevel: kotlin.Double? = -1.0,
    batteryTemperatureCelsius: kotlin.Double? = -1.0,
    currentActivityType: CurrentActivityType? = null,
    failureDescripion: String? = null,
    failureReason: FailureReason? = null,
    numUnreadConversations: kotlin.Int? = -1,
    numUnreadMessages: kotlin.Int? = -1,
    spaceMapId: String? = "",
    thermalState: ThermalState? = ThermalState.NOMINAL,
    timeSinceUiStartedMilliseconds: kotlin.Int? = -1
) : BaseEvent() {
    /**
     * Keys mostly mirror parameter names, but avatarItemId is stored as "avatarItemID" and
     * timeSinceUiStartedMilliseconds as "timeSinceUIStartedMilliseconds".
     */
    init {
        eventType = "shopTransactionProcessed"
        // Unlike the spread entries, currentActivityType is always written, so a null argument
        // yields the key mapped to null rather than dropping it.
        eventProperties = mutableMapOf(
            *listOfNotNull(avatarItemId?.let { "avatarItemID" to it }).toTypedArray(),
            *listOfNotNull(batteryLevel?.let { "batteryLevel" to it }).toTypedArray(),
            *listOfNotNull(batteryTemperatureCelsius?.let { "batteryTemperatureCelsius" to it }).toTypedArray(),
            "bbucksBalance" to bbucksBalance,
            "currentActivityType" to (currentActivityType?.value),
            *listOfNotNull(failureDescripion?.let { "failureDescripion" to it }).toTypedArray(),
            *listOfNotNull(failureReason?.let { "failureReason" to it.value }).toTypedArray(),
            "isBatteryCharging" to isBatteryCharging,
            *listOfNotNull(numUnreadConversations?.let { "numUnreadConversations" to it }).toTypedArray(),
            *listOfNotNull(numUnreadMessages?.let { "numUnreadMessages" to it }).toTypedArray(),
            *listOfNotNull(spaceMapId?.let { "spaceMapId" to it }).toTypedArray(),
            *listOfNotNull(thermalState?.let { "thermalState" to it.value }).toTypedArray(),
            "timeSinceAppStartedMilliseconds" to timeSinceAppStartedMilliseconds,
            *listOfNotNull(timeSinceUiStartedMilliseconds?.let { "timeSinceUIStartedMilliseconds" to it }).toTypedArray()
        )
    }

    enum class CurrentActivityType(val value: String) {
        YOUTUBE("youtube"),
        EXTERNAL_GAME("externalGame"),
        PHOTOBOOTH("photobooth")
    }

    enum class FailureReason(val value: String) {
        INVALID_RECEIPT("invalidReceipt"),
        RECEIPT_NOT_FOUND("receiptNotFound"),
        APP_STORE("appStore"),
        PLAY_STORE("playStore")
    }

    enum class ThermalState(val value: String) {
        NOMINAL("nominal"),
        FAIR("fair"),
        SERIOUS("serious"),
        CRITICAL("critical")
    }
}
