/*
 * Builds the analytics event recorded when a user enters a party, as a BaseEvent subclass whose
 * public constructor sets eventType and fills eventProperties in one pass. Each parameter becomes
 * at most one map entry, and a nullable optional one is spread in as zero or one pair, so passing
 * null leaves its key out. Nested enums are stored by their value string, not their constant name,
 * and the three enums list the accepted values for entry route, space type and thermal state.
 */
package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

/**
 * Builds one "partiesPartyEntered" event. Every property lands in a single map passed to
 * eventProperties, so the map keys, not the parameter names, decide what gets recorded.
 */
class PartiesPartyEntered : BaseEvent {
    /**
     * Sets no properties on this path, and being private it can only be called from inside
     * PartiesPartyEntered.
     */
    private constructor() : super() {}

    /**
     * Only entrySource, numMembersInParty and partyId have no default. Defaults of -1, -1.0 and
     * the empty string are real values, not null, so keys such as batteryLevel, numUnreadMessages
     * and spaceName are still recorded unless the caller passes null explicitly, while enteredVia
     * and gameKey default to null and are left out. metricsEventSource() and
     * metricsTrackingSource() run again on each call that omits those arguments.
     */
    constructor(
        accountType: String = Identify.AccountType.NONE.value,
        entrySource: String,
        eventSource: String = metricsEventSource(),
        isBatteryCharging: Boolean = false,
        isOwnerOfCurrentSpace: Boolean = false,
        numFriendsInParty: Int = -1,
        numMembersInParty: Int,
        partyId: String,
        timeSinceAppStartedMilliseconds: Int = -1,
        trackingSource: String = metricsTrackingSource(),
        batteryLevel: Double? = -1.0,
        batteryTemperatureCelsius: Double? = -1.0,
        enteredVia: EnteredVia? = null,
        gameKey: String? = null,
        numUnreadConversations: Int? = -1,
        numUnreadMessages: Int? = -1,
        spaceMapId: String? = "",
        spaceName: String? = "",
        spaceType: SpaceType? = null,
        thermalState: ThermalState? = ThermalState.NOMINAL,
        timeSinceUiStartedMilliseconds: Int? = -1
    ) {
        // In the map below, enteredVia = DEEPLINK adds "enteredVia" to "deeplink", while
        // enteredVia = null adds nothing. spaceType differs: its key is always present and maps to
        // null when no space type is given. The timeSinceUiStartedMilliseconds argument is stored
        // under the key timeSinceUIStartedMilliseconds.
        eventType = "partiesPartyEntered"
        // Optional properties are only added to the map when they are set
        eventProperties = (
            mutableMapOf(
                "accountType" to accountType,
                *if (batteryLevel != null) arrayOf("batteryLevel" to batteryLevel)
                else emptyArray(),
                *if (batteryTemperatureCelsius != null) arrayOf("batteryTemperatureCelsius" to batteryTemperatureCelsius)
                else emptyArray(),
                *if (enteredVia != null) arrayOf("enteredVia" to enteredVia.value)
                else emptyArray(),
                "entrySource" to entrySource,
                "eventSource" to eventSource,
                *if (gameKey != null) arrayOf("gameKey" to gameKey)
                else emptyArray(),
                "isBatteryCharging" to isBatteryCharging,
                "isOwnerOfCurrentSpace" to isOwnerOfCurrentSpace,
                "numFriendsInParty" to numFriendsInParty,
                "numMembersInParty" to numMembersInParty,
                *if (numUnreadConversations != null) arrayOf("numUnreadConversations" to numUnreadConversations)
                else emptyArray(),
                *if (numUnreadMessages != null) arrayOf("numUnreadMessages" to numUnreadMessages)
                else emptyArray(),
                "partyId" to partyId,
                *if (spaceMapId != null) arrayOf("spaceMapId" to spaceMapId)
                else emptyArray(),
                *if (spaceName != null) arrayOf("spaceName" to spaceName)
                else emptyArray(),
                "spaceType" to spaceType?.value,
                *if (thermalState != null) arrayOf("thermalState" to thermalState.value)
                else emptyArray(),
                "timeSinceAppStartedMilliseconds" to timeSinceAppStartedMilliseconds,
                *if (timeSinceUiStartedMilliseconds != null) arrayOf("timeSinceUIStartedMilliseconds" to timeSinceUiStartedMilliseconds)
                else emptyArray(),
                "trackingSource" to trackingSource
            )
        )
    }

    /**
     * The UI element or game that you interacted with to enter the party
     **/
    enum class EnteredVia(val value: String) {
        /**
         * Only the value string is recorded, so HOME_BUTTON_IN_OPEN_SPACE is sent as
         * "homeButtonInOpenSpace". Renaming a constant leaves the data unchanged, but editing its
         * string changes it.
         */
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
        FOLLOW_FRIENDS_PROMPT("followFriendsPrompt")
    }

    /**
     * Type of the space (open, home, game, club) in parties
     **/
    enum class SpaceType(val value: String) {
        /**
         * This is a separate type from PartiesPartyExited.SpaceType even though the strings match,
         * so one cannot be passed where the other is expected.
         */
        OPEN("open"),
        HOME("home"),
        GAME("game"),
        CLUB("club")
    }

    /**
     * Device thermal state
     **/
    enum class ThermalState(val value: String) {
        /**
         * NOMINAL is the constructor default, so events record "nominal" unless the caller passes
         * another state or null.
         */
        NOMINAL("nominal"),
        FAIR("fair"),
        SERIOUS("serious"),
        CRITICAL("critical")
    }
}
