/*
 * Builds the analytics event recorded when a space is exited, in the same way as the entered
 * event: the init block fixes eventType and copies the constructor parameters into
 * eventProperties. It adds exit-only data, namely four required values with no default (mic and
 * speaker toggles, breakout parties joined, users in audio range) and optional duration and
 * per-device time totals in milliseconds. Nested enums again supply the recorded strings.
 */
package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

/**
 * Required parameters sit between defaulted ones, so a positional call must also supply every
 * defaulted parameter before them; named arguments avoid that. Leaving out any required value
 * fails to compile rather than sending a default.
 */
class SpacesSpaceExited(
    eventSource: String = metricsEventSource(),
    hasToggledMic: Boolean,
    hasToggledSpeakers: Boolean,
    isBatteryCharging: Boolean = false,
    isOwnerOfCurrentSpace: Boolean = false,
    numBreakoutPartiesParticipated: Int,
    numDistinctUsersInAudioRange: Int,
    timeSinceAppStartedMilliseconds: Int = -1,
    trackingSource: String = metricsTrackingSource(),
    batteryLevel: Double? = -1.0,
    batteryTemperatureCelsius: Double? = -1.0,
    clubId: String? = null,
    currentActivityType: CurrentActivityType? = null,
    durationMilliseconds: Int? = null,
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
    totalBluetoothTimeMilliseconds: Int? = null,
    totalCameraEnabledTimeMilliseconds: Int? = null,
    totalHeadphonesTimeMilliseconds: Int? = null,
    totalIncomingAudioEnabledTimeMilliseconds: Int? = null,
    totalMicrophoneEnabledTimeMilliseconds: Int? = null,
    totalPipTimeMilliseconds: Int? = null,
    totalSpeakerTimeMilliseconds: Int? = null,
) : BaseEvent() {
    init {
        eventType = "spacesSpaceExited"
        // Keys are inserted alphabetically and mutableMapOf keeps that order. currentActivityType
        // and spaceType are always put, holding null when absent; other nullable parameters are
        // skipped when null, so durationMilliseconds = null omits the key while
        // durationMilliseconds = 0 records 0.
        eventProperties = mutableMapOf<String, Any?>().apply {
            batteryLevel?.let { put("batteryLevel", it) }
            batteryTemperatureCelsius?.let { put("batteryTemperatureCelsius", it) }
            clubId?.let { put("clubId", it) }
            put("currentActivityType", currentActivityType?.value)
            durationMilliseconds?.let { put("durationMilliseconds", it) }
            enteredVia?.let { put("enteredVia", it.value) }
            put("eventSource", eventSource)
            // The four required values are put unconditionally, so every exit event carries them.
            put("hasToggledMic", hasToggledMic)
            put("hasToggledSpeakers", hasToggledSpeakers)
            put("isBatteryCharging", isBatteryCharging)
            put("isOwnerOfCurrentSpace", isOwnerOfCurrentSpace)
            put("numBreakoutPartiesParticipated", numBreakoutPartiesParticipated)
            numCurrentClubMembers?.let { put("numCurrentClubMembers", it) }
            put("numDistinctUsersInAudioRange", numDistinctUsersInAudioRange)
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
            // The key spells UI in capitals, not the parameter's Ui; keep the key as it is if the
            // parameter is renamed.
            timeSinceUiStartedMilliseconds?.let { put("timeSinceUIStartedMilliseconds", it) }
            // Each total-time parameter defaults to null, so its key is absent unless the caller
            // supplies a value, unlike the -1 defaults above, which are always sent.
            totalBluetoothTimeMilliseconds?.let { put("totalBluetoothTimeMilliseconds", it) }
            totalCameraEnabledTimeMilliseconds?.let { put("totalCameraEnabledTimeMilliseconds", it) }
            totalHeadphonesTimeMilliseconds?.let { put("totalHeadphonesTimeMilliseconds", it) }
            totalIncomingAudioEnabledTimeMilliseconds?.let { put("totalIncomingAudioEnabledTimeMilliseconds", it) }
            totalMicrophoneEnabledTimeMilliseconds?.let { put("totalMicrophoneEnabledTimeMilliseconds", it) }
            totalPipTimeMilliseconds?.let { put("totalPipTimeMilliseconds", it) }
            totalSpeakerTimeMilliseconds?.let { put("totalSpeakerTimeMilliseconds", it) }
            put("trackingSource", trackingSource)
        }
    }

    /**
     * Same constants and strings as the entered event's enums, but separate nested types: a
     * SpacesSpaceEntered.EnteredVia cannot be passed here and must be mapped, for example by
     * matching name or value.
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
     * NOMINAL is the default thermalState, so it is recorded unless the caller passes another
     * state or null.
     */
    enum class ThermalState(val value: String) {
        NOMINAL("nominal"),
        FAIR("fair"),
        SERIOUS("serious"),
        CRITICAL("critical"),
    }
}
