package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

/**
 * Event: Parties Game Selected
 *
 * Description: The user selects a game.
 *
 */
@Suppress("unused")
class PartiesGameSelected internal constructor(
    /**
     * Description: Whether the game had been downloaded already before this event occurred.
     */
    downloadedAlready: Boolean,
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
     * Description: Number of friends in the party that have played this game before
     */
        numFriendsPlayedGame: Int,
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
     * downloadedAlready, gameKey and numFriendsPlayedGame have no defaults and must be supplied by
     * every caller.
     */
    init {
        eventType = "partiesGameSelected"

        val eventProperties: MutableMap<String, Any?> = mutableMapOf()
        // An explicit null leaves the key out, but the default -1.0 is sent as a value marking
        // "unknown".
        if (batteryLevel != null) eventProperties["batteryLevel"] = batteryLevel
        if (batteryTemperatureCelsius != null) eventProperties["batteryTemperatureCelsius"] = batteryTemperatureCelsius
        // Written even when null, so the key is always present with a possibly null value.
        eventProperties["currentActivityType"] = currentActivityType?.value
        // Required and non-nullable, so this flag is always recorded as true or false.
        eventProperties["downloadedAlready"] = downloadedAlready
        eventProperties["eventSource"] = eventSource
        eventProperties["gameKey"] = gameKey
        eventProperties["isBatteryCharging"] = isBatteryCharging
        eventProperties["isOwnerOfCurrentSpace"] = isOwnerOfCurrentSpace
        // Defaults to -1 when not supplied; numFriendsPlayedGame beside it has no default, so the
        // two can disagree, for example 2 players with an unknown party size of -1.
        eventProperties["numFriendsInParty"] = numFriendsInParty
        // Always sent, taken straight from the caller with no range check.
        eventProperties["numFriendsPlayedGame"] = numFriendsPlayedGame
        // Null omits the key, while the -1 default is sent as a value, so the data holds absent,
        // -1 and real counts.
        if (numUnreadConversations != null) eventProperties["numUnreadConversations"] = numUnreadConversations
        if (numUnreadMessages != null) eventProperties["numUnreadMessages"] = numUnreadMessages
        if (spaceMapId != null) eventProperties["spaceMapId"] = spaceMapId
        if (spaceName != null) eventProperties["spaceName"] = spaceName
        // Stored as a null value rather than omitted when spaceType is null.
        eventProperties["spaceType"] = spaceType?.value
        // Present only when the selected game is a multi-game that passes a sub-game key.
        if (subGameKey != null) eventProperties["subGameKey"] = subGameKey
        if (thermalState != null) eventProperties["thermalState"] = thermalState.value
        eventProperties["timeSinceAppStartedMilliseconds"] = timeSinceAppStartedMilliseconds
        // The key spells "UI" in capitals, unlike the parameter name.
        if (timeSinceUiStartedMilliseconds != null) eventProperties["timeSinceUIStartedMilliseconds"] = timeSinceUiStartedMilliseconds
        eventProperties["trackingSource"] = trackingSource
        this.eventProperties = eventProperties
    }

    /**
     * Description: Current activity being launched
     */
    enum class CurrentActivityType(val value: String) {
        /**
         * The recorded strings must stay the same as those of the other events'
         * CurrentActivityType enums.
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
         * Only value is sent; keep these strings identical across the event classes.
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
         * The default NOMINAL cannot be told apart from a real nominal reading in the recorded
         * data.
         */
        NOMINAL("nominal"),
        FAIR("fair"),
        SERIOUS("serious"),
        CRITICAL("critical"),
    }
}
