/*
 * Builds the analytics event recorded when a space is entered: the constructor takes every
 * property as a parameter, and the init block sets the fixed eventType and turns the parameters
 * into the string-keyed eventProperties map. Nested enums supply the recorded string for each
 * choice-valued property, so only their value, never the enum itself, reaches the map.
 */
package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

/**
 * Default arguments such as metricsEventSource() are evaluated on every construction. The -1 and
 * empty-string defaults are put into the map like real values, while passing null explicitly
 * leaves that key out.
 */
class SpacesSpaceEntered(
    eventSource: String = metricsEventSource(),
    isBatteryCharging: Boolean = false,
    isOwnerOfCurrentSpace: Boolean = false,
    timeSinceAppStartedMilliseconds: Int = -1,
    trackingSource: String = metricsTrackingSource(),
    batteryLevel: Double? = -1.0,
    batteryTemperatureCelsius: Double? = -1.0,
    clubId: String? = null,
    currentActivityType: CurrentActivityType? = null,
    enteredVia: EnteredVia? = null,
    numCurrentClubMembers: Int? = null,
    numDistinctUsersInSpaceInstance: Int? = -1,
    numFriendsInSpaceInstance: Int? = -1,
    numUnreadConversations: Int? = -1,
    numUnreadMessages: Int? = -1,
    numUsersTeleportedTogether: Int? = null,
    spaceMapId: String? = "",
    spaceName: String? = "",
    spaceType: SpaceType? = null,
    thermalState: ThermalState? = ThermalState.NOMINAL,
    timeSinceUiStartedMilliseconds: Int? = -1,
) : BaseEvent() {
    init {
        eventType = "spacesSpaceEntered"
        // mutableMapOf keeps insertion order, so keys come out alphabetically as written. Most
        // nullable parameters go through let and vanish when null, but currentActivityType and
        // spaceType are always put, holding null when no type is given.
        eventProperties = mutableMapOf<String, Any?>().apply {
            batteryLevel?.let { put("batteryLevel", it) }
            batteryTemperatureCelsius?.let { put("batteryTemperatureCelsius", it) }
            clubId?.let { put("clubId", it) }
            put("currentActivityType", currentActivityType?.value)
            enteredVia?.let { put("enteredVia", it.value) }
            put("eventSource", eventSource)
            put("isBatteryCharging", isBatteryCharging)
            put("isOwnerOfCurrentSpace", isOwnerOfCurrentSpace)
            numCurrentClubMembers?.let { put("numCurrentClubMembers", it) }
            numDistinctUsersInSpaceInstance?.let { put("numDistinctUsersInSpaceInstance", it) }
            numFriendsInSpaceInstance?.let { put("numFriendsInSpaceInstance", it) }
            numUnreadConversations?.let { put("numUnreadConversations", it) }
            numUnreadMessages?.let { put("numUnreadMessages", it) }
            numUsersTeleportedTogether?.let { put("numUsersTeleportedTogether", it) }
            spaceMapId?.let { put("spaceMapId", it) }
            spaceName?.let { put("spaceName", it) }
            put("spaceType", spaceType?.value)
            thermalState?.let { put("thermalState", it.value) }
            put("timeSinceAppStartedMilliseconds", timeSinceAppStartedMilliseconds)
            // The key spells UI in capitals, unlike the parameter name, so renaming the parameter
            // must leave this key unchanged.
            timeSinceUiStartedMilliseconds?.let { put("timeSinceUIStartedMilliseconds", it) }
            put("trackingSource", trackingSource)
        }
    }

    /**
     * Each enum's value is the exact string recorded; renaming a constant changes nothing sent,
     * but changing value does.
     */
    enum class CurrentActivityType(val value: String) {
        YOUTUBE("youtube"),
        EXTERNAL_GAME("externalGame"),
        PHOTOBOOTH("photobooth"),
    }

    enum class EnteredVia(val value: String) {
        CREATE_PARTY_BUTTON("createPartyButton"),
        DEEPLINK("deeplink"),
        DEVELOPER("developer"),
        ENTERED_PARTY_CODE("enteredPartyCode"),
        EXPLORE_MODAL("exploreModal"),
        FALLBACK_TO_HOME("fallbackToHome"),
        FOREGROUNDED("foregrounded"),
        HOME_BUTTON_IN_OPEN_SPACE("homeButtonInOpenSpace"),
        IN_APP_NOTIFICATION("inAppNotification"),
        JOIN_BUTTON("joinButton"),
        OWNER_ENDED_PARTY("ownerEndedParty"),
        PUSH_NOTIFICATION("pushNotification"),
        SELECTED_GAME("selectedGame"),
        SPATIAL_PARTY_VIEW("spatialPartyView"),
        TAPPED_BUNCHIE("tappedBunchie"),
        WAS_KICKED("wasKicked"),
        PHOTOBOOTH("photobooth"),
        PORTAL("portal"),
        CLUB_CREATION("clubCreation"),
        CLUB_CHAT("clubChat"),
        FOLLOW_FRIENDS_PROMPT("followFriendsPrompt"),
    }

    enum class SpaceType(val value: String) {
        OPEN("open"),
        HOME("home"),
        GAME("game"),
        CLUB("club"),
    }

    /**
     * NOMINAL is the constructor default, so it is recorded unless the caller passes another state
     * or null.
     */
    enum class ThermalState(val value: String) {
        NOMINAL("nominal"),
        FAIR("fair"),
        SERIOUS("serious"),
        CRITICAL("critical"),
    }
}
