package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

/**
 * Event: Parties Activity Started
 *
 * Description: An activity within the Parties Application launched.
 *
 */
@Suppress("unused")
class PartiesActivityStarted internal constructor(
    /**
     * Description: Differentiates between events that are user-submitted (client) vs
     * configured by the team on the Console (cloud).
     */
        eventSource: String = metricsEventSource(),
    /**
     * Description: Whether or not the user's phone is charging.
     */
        isBatteryCharging: Boolean = false,
    /**
     * Description: Whether or not the user created the party
     */
        isOwnerOfCurrentSpace: Boolean = false,
    /**
     * Description: milliseconds that have elapsed since app started
     */
        timeSinceAppStartedMilliseconds: Int = -1,
    /**
     * Description: Used to differentiate client generated events from events generated from
     * the server
     */
        trackingSource: String = metricsTrackingSource(),
    /**
     * Description: Battery level between 0 and 100
     */
        batteryLevel: Double? = -1.0,
    /**
     * Description: Battery temperature in Celsius
     */
        batteryTemperatureCelsius: Double? = -1.0,
    /**
     * Description: Current activity being launched
     */
        currentActivityType: CurrentActivityType? = null,
    /**
     * Description: Map Id - corresponds to the ID for the MapDefinition
     */
        spaceMapId: String? = "",
    /**
     * Description: Space Name - corresponds to the freeform name set when creating the party /
     * space
     */
        spaceName: String? = "",
    /**
     * Description: Space Type - corresponds to the type specified when creating the party /
     * space
     */
        spaceType: SpaceType? = null,
    /**
     * Description: App thermal state
     */
        thermalState: ThermalState? = ThermalState.NOMINAL,
    /**
     * Description: milliseconds that have elapsed since the UI started from cold launch
     */
        timeSinceUiStartedMilliseconds: Int? = -1,
) : BaseEvent() {
    /**
     * Builds the property map once at construction; later changes to the arguments cannot reach
     * it, since only the map is kept.
     */
    init {
        eventType = "partiesActivityStarted"

        val eventProperties: MutableMap<String, Any?> = mutableMapOf()
        // A null battery level drops the key entirely, while the default -1.0 is sent as a value,
        // so "absent" and "unknown" stay distinct.
        if (batteryLevel != null) eventProperties["batteryLevel"] = batteryLevel
        if (batteryTemperatureCelsius != null) eventProperties["batteryTemperatureCelsius"] = batteryTemperatureCelsius
        // Unlike the other nullable fields, a null activity type is stored as a null entry rather
        // than left out, so the key is always present.
        eventProperties["currentActivityType"] = currentActivityType?.value
        eventProperties["eventSource"] = eventSource
        eventProperties["isBatteryCharging"] = isBatteryCharging
        eventProperties["isOwnerOfCurrentSpace"] = isOwnerOfCurrentSpace
        if (spaceMapId != null) eventProperties["spaceMapId"] = spaceMapId
        if (spaceName != null) eventProperties["spaceName"] = spaceName
        // Same as currentActivityType: the key exists even when spaceType is null.
        eventProperties["spaceType"] = spaceType?.value
        // Sends the lowercase wire string, never the enum name, so renaming a constant does not
        // change the recorded value.
        if (thermalState != null) eventProperties["thermalState"] = thermalState.value
        eventProperties["timeSinceAppStartedMilliseconds"] = timeSinceAppStartedMilliseconds
        // The key uses "UI" in capitals although the parameter is spelled "Ui"; the key string,
        // not the parameter name, is what gets recorded.
        if (timeSinceUiStartedMilliseconds != null) eventProperties["timeSinceUIStartedMilliseconds"] = timeSinceUiStartedMilliseconds
        eventProperties["trackingSource"] = trackingSource
        // Assigned last so the base event only ever sees the fully built map.
        this.eventProperties = eventProperties
    }

    /**
     * Description: Current activity being launched
     */
    enum class CurrentActivityType(val value: String) {
        /**
         * The string values are what get recorded; changing one splits the data for that activity
         * under a new value.
         */
        YOUTUBE("youtube"),
        EXTERNAL_GAME("externalGame"),
        PHOTOBOOTH("photobooth"),
    }

    /**
     * Description: Space Type - corresponds to the type specified when creating the party /
     * space
     */
    enum class SpaceType(val value: String) {
        /**
         * Only the string value leaves the app, so these strings must match what the event's
         * consumers expect.
         */
        OPEN("open"),
        HOME("home"),
        GAME("game"),
        CLUB("club"),
    }

    /**
     * Description: App thermal state
     */
    enum class ThermalState(val value: String) {
        /**
         * NOMINAL is the constructor default, so an omitted thermal state reads as nominal rather
         * than missing.
         */
        NOMINAL("nominal"),
        FAIR("fair"),
        SERIOUS("serious"),
        CRITICAL("critical"),
    }
}
