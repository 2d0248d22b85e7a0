package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

/**
 * Event: Parties Game Launched
 *
 * Description: The user launches a game for the space.
 *
 */
@Suppress("unused")
class PartiesGameLaunched internal constructor(
    /**
     * Description: Differentiates between events that are user-submitted (client) vs
     * configured by the team on the Console (cloud).
     */
        eventSource: String = metricsEventSource(),
    /**
     * Description: Game Key - corresponds to the key of the game in the database.
     */
        gameKey: String,
    /**
     * Description: Whether or not the user's phone is charging.
     */
        isBatteryCharging: Boolean = false,
    /**
     * Description: Whether or not the user created the party
     */
        isOwnerOfCurrentSpace: Boolean = false,
    /**
     * Description: Number of friends in the party
     */
        numFriendsInParty: Int = -1,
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
     * Description: Number of unread heart conversations just before the party was joined.
     */
        numUnreadConversations: Int? = -1,
    /**
     * Description: Number of unread heart messages (including stickers and gifs) just
     * before the party was joined.
     */
        numUnreadMessages: Int? = -1,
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
     * Description: Sub game key for game's with multiple games, only set if this is a
     * multi-game e.g. Candyland or Sorry
     */
        subGameKey: String? = null,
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
     * gameKey is the only argument without a default; everything else is sent as a default, a
     * sentinel or nothing.
     */
    init {
        eventType = "partiesGameLaunched"

        val eventProperties: MutableMap<String, Any?> = mutableMapOf()
        // A null removes the key, whereas the -1.0 default is sent as a number meaning "not
        // supplied".
        if (batteryLevel != null) eventProperties["batteryLevel"] = batteryLevel
        if (batteryTemperatureCelsius != null) eventProperties["batteryTemperatureCelsius"] = batteryTemperatureCelsius
        // Always writes the key, with a null value when no activity type is given.
        eventProperties["currentActivityType"] = currentActivityType?.value
        eventProperties["eventSource"] = eventSource
        eventProperties["gameKey"] = gameKey
        eventProperties["isBatteryCharging"] = isBatteryCharging
        eventProperties["isOwnerOfCurrentSpace"] = isOwnerOfCurrentSpace
        // Sent as -1 when the caller leaves the default, so consumers must treat negative counts
        // as unknown.
        eventProperties["numFriendsInParty"] = numFriendsInParty
        // Null omits the key; the -1 default is still sent, so both cases must be handled
        // downstream.
        if (numUnreadConversations != null) eventProperties["numUnreadConversations"] = numUnreadConversations
        if (numUnreadMessages != null) eventProperties["numUnreadMessages"] = numUnreadMessages
        if (spaceMapId != null) eventProperties["spaceMapId"] = spaceMapId
        if (spaceName != null) eventProperties["spaceName"] = spaceName
        // The key is present even when spaceType is null, with a null value.
        eventProperties["spaceType"] = spaceType?.value
        // Left out unless a sub-game key is passed, since the default is null.
        if (subGameKey != null) eventProperties["subGameKey"] = subGameKey
        if (thermalState != null) eventProperties["thermalState"] = thermalState.value
        eventProperties["timeSinceAppStartedMilliseconds"] = timeSinceAppStartedMilliseconds
        // The key is spelled "timeSinceUIStartedMilliseconds", which differs from the parameter;
        // renaming the parameter must not change it.
        if (timeSinceUiStartedMilliseconds != null) eventProperties["timeSinceUIStartedMilliseconds"] = timeSinceUiStartedMilliseconds
        eventProperties["trackingSource"] = trackingSource
        this.eventProperties = eventProperties
    }

    /**
     * Description: Current activity being launched
     */
    enum class CurrentActivityType(val value: String) {
        /**
         * These strings match the same enum in the other event classes; keep them identical so
         * values line up across events.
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
         * The string values, not the constant names, are recorded.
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
         * NOMINAL doubles as the constructor default, so it also stands for "not supplied".
         */
        NOMINAL("nominal"),
        FAIR("fair"),
        SERIOUS("serious"),
        CRITICAL("critical"),
    }
}
