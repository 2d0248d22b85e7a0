package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

/**
 * Event: Parties Game Ended
 *
 * Description: A game ended. UI connection to game closed.
 *
 */
@Suppress("unused")
class PartiesGameEnded internal constructor(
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
     * Description: milliseconds since app started
     */
        timeSinceAppStartedMilliseconds: Int = -1,
    /**
     * Description: in millisecond since game launched
     */
        timeSinceGameLaunchedMs: Int,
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
     * Description: Number of unread heart conversations just before the game was ended.
     */
        numUnreadConversations: Int? = -1,
    /**
     * Description: Number of unread heart messages (including stickers and gifs) just
     * before the game was ended.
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
     * gameKey and timeSinceGameLaunchedMs have no defaults, so every caller must supply them; all
     * other fields fall back to defaults or sentinels.
     */
    init {
        eventType = "partiesGameEnded"

        val eventProperties: MutableMap<String, Any?> = mutableMapOf()
        // Null omits the key; the -1.0 default is still sent, so -1.0 in the data means "not
        // supplied" rather than a real reading.
        if (batteryLevel != null) eventProperties["batteryLevel"] = batteryLevel
        if (batteryTemperatureCelsius != null) eventProperties["batteryTemperatureCelsius"] = batteryTemperatureCelsius
        // A null activity type is recorded as an explicit null entry, unlike the if-guarded fields
        // that omit their key on null.
        eventProperties["currentActivityType"] = currentActivityType?.value
        eventProperties["eventSource"] = eventSource
        eventProperties["gameKey"] = gameKey
        eventProperties["isBatteryCharging"] = isBatteryCharging
        eventProperties["isOwnerOfCurrentSpace"] = isOwnerOfCurrentSpace
        // numFriendsInParty is non-nullable and defaults to -1, so it is always sent, as -1 when
        // the count was not given.
        eventProperties["numFriendsInParty"] = numFriendsInParty
        // The unread counts are dropped when null but sent as -1 by default, giving three states:
        // absent, -1 and a real count.
        if (numUnreadConversations != null) eventProperties["numUnreadConversations"] = numUnreadConversations
        if (numUnreadMessages != null) eventProperties["numUnreadMessages"] = numUnreadMessages
        if (spaceMapId != null) eventProperties["spaceMapId"] = spaceMapId
        if (spaceName != null) eventProperties["spaceName"] = spaceName
        eventProperties["spaceType"] = spaceType?.value
        // subGameKey defaults to null, so the key appears only for multi-game titles that pass
        // one.
        if (subGameKey != null) eventProperties["subGameKey"] = subGameKey
        if (thermalState != null) eventProperties["thermalState"] = thermalState.value
        eventProperties["timeSinceAppStartedMilliseconds"] = timeSinceAppStartedMilliseconds
        // Required and always sent; no sentinel value applies here.
        eventProperties["timeSinceGameLaunchedMs"] = timeSinceGameLaunchedMs
        // "UI" in the key differs from the parameter's "Ui" spelling; keep the key string as it
        // is.
        if (timeSinceUiStartedMilliseconds != null) eventProperties["timeSinceUIStartedMilliseconds"] = timeSinceUiStartedMilliseconds
        eventProperties["trackingSource"] = trackingSource
        this.eventProperties = eventProperties
    }

    /**
     * Description: Current activity being launched
     */
    enum class CurrentActivityType(val value: String) {
        /**
         * These lowercase strings are the recorded values and must stay in step with the matching
         * enums of the other event classes.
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
         * Each event class declares its own copy of this enum, so a new space type must be added
         * to every class.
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
         * Converted through value in init, so only these strings appear in the properties.
         */
        NOMINAL("nominal"),
        FAIR("fair"),
        SERIOUS("serious"),
        CRITICAL("critical"),
    }
}
