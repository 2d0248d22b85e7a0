/*
 * Builds the spacesSpaceCustomized event, which carries the finalItems array and device and
 * session readings. Its init block fills eventProperties, drops any optional reading passed as
 * null and writes enums as their string values.
 */
package amplitude.ampli

/**
 * The optional readings default to non-null values, so omitting numUnreadMessages stores -1 under
 * "numUnreadMessages", and only an explicit null removes the key.
 */
class SpacesSpaceCustomized(
    finalItems: Array<kotlin.String>,
    isBatteryCharging: kotlin.Boolean = false,
    timeSinceAppStartedMilliseconds: kotlin.Int = -1,
    batteryLevel: kotlin.Double? = -1.0,
    batteryTemperatureCelsius: kotlin.Double? = -1.0,
    numUnreadConversations: kotlin.Int? = -1,
    numUnreadMessages: kotlin.Int? = -1,
    spaceMapId: String? = "",
    spaceType: SpaceType? = null,
    thermalState: ThermalState? = ThermalState.NOMINAL,
    timeSinceUiStartedMilliseconds: kotlin.Int? = -1
) : BaseEvent() {
    init {
        eventType = "spacesSpaceCustomized"
        // finalItems goes into the map as the Array itself, and spaceType is always written,
        // mapped to null when no type is given; timeSinceUiStartedMilliseconds is stored under
        // "timeSinceUIStartedMilliseconds".
        eventProperties = mutableMapOf(
            *listOfNotNull(batteryLevel?.let { "batteryLevel" to it }).toTypedArray(),
            *listOfNotNull(batteryTemperatureCelsius?.let { "batteryTemperatureCelsius" to it }).toTypedArray(),
            "finalItems" to finalItems,
            "isBatteryCharging" to isBatteryCharging,
            *listOfNotNull(numUnreadConversations?.let { "numUnreadConversations" to it }).toTypedArray(),
            *listOfNotNull(numUnreadMessages?.let { "numUnreadMessages" to it }).toTypedArray(),
            *listOfNotNull(spaceMapId?.let { "spaceMapId" to it }).toTypedArray(),
            "spaceType" to spaceType?.value,
            *listOfNotNull(thermalState?.let { "thermalState" to it.value }).toTypedArray(),
            "timeSinceAppStartedMilliseconds" to timeSinceAppStartedMilliseconds,
            *listOfNotNull(timeSinceUiStartedMilliseconds?.let { "timeSinceUIStartedMilliseconds" to it }).toTypedArray()
        )
    }

    enum class SpaceType(val value: String) {
        OPEN("open"),
        HOME("home"),
        GAME("game"),
        CLUB("club")
    }

    enum class ThermalState(val value: String) {
        NOMINAL("nominal"),
        FAIR("fair"),
        SERIOUS("serious"),
        CRITICAL("critical")
    }
}
