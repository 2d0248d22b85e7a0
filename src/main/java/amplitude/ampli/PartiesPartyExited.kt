/*
 * Builds the analytics event recorded when a user leaves a party, summarising the session in one
 * flat property map. Like PartiesPartyEntered, the constructor assigns eventType and then builds
 * eventProperties in one expression. Required parameters always produce a key, and nullable
 * optional ones are dropped when null, except currentActivityType and spaceType, whose keys are
 * always written, possibly with a null value. Enum arguments are recorded through their value
 * strings. The nested enums define the accepted values, and SpaceType and ThermalState here are
 * distinct types from the same-named enums in PartiesPartyEntered.
 */
package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

class PartiesPartyExited : BaseEvent {
    /**
     * Sets no properties on this path, and being private it can only be called from inside
     * PartiesPartyExited.
     */
    private constructor() : super() {}

    /**
     * Required with no default: activitiesPlayed, gamesPlayed, the three hasToggled flags,
     * initialLockStatus, numDistinctMembers, numGamesPlayed, numMaxMembersInParty and partyId.
     * Optional values defaulting to -1, -1.0, "" or ThermalState.NOMINAL are non-null, so they are
     * recorded unless null is passed explicitly. The duration, total time, count and status
     * parameters that default to null, along with exitedVia and gameKey, appear only when the
     * caller supplies them. metricsEventSource() and metricsTrackingSource() are evaluated again
     * on each call that omits those arguments.
     */
    constructor(
        accountType: String = Identify.AccountType.NONE.value,
        activitiesPlayed: Array<String>,
        eventSource: String = metricsEventSource(),
        gamesPlayed: Array<String>,
        hasToggledCamera: Boolean,
        hasToggledMic: Boolean,
        hasToggledSpeakers: Boolean,
        initialLockStatus: InitialLockStatus,
        isBatteryCharging: Boolean = false,
        isOwnerOfCurrentSpace: Boolean = false,
        numDistinctMembers: Int,
        numFriendsInParty: Int = -1,
        numGamesPlayed: Int,
        numMaxMembersInParty: Int,
        partyId: String,
        timeSinceAppStartedMilliseconds: Int = -1,
        trackingSource: String = metricsTrackingSource(),
        batteryLevel: Double? = -1.0,
        batteryTemperatureCelsius: Double? = -1.0,
        currentActivityType: CurrentActivityType? = null,
        durationOfParty: Int? = null,
        durationUntilPartyIsFirstActive: Int? = null,
        exitedVia: ExitedVia? = null,
        finalLockedStatus: FinalLockedStatus? = null,
        gameKey: String? = null,
        numDistinctGamesPlayed: Int? = null,
        numUnblurredParticipants: Int? = null,
        numUnreadConversations: Int? = -1,
        numUnreadMessages: Int? = -1,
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
        totalSpeakerTimeMilliseconds: Int? = null
    ) {
        // Each optional pair is spread from a one-element or empty array. For example,
        // totalPipTimeMilliseconds = 1500 adds "totalPipTimeMilliseconds" to 1500, while null adds
        // nothing. currentActivityType and spaceType are written unconditionally through ?.value,
        // so their keys exist even when null. activitiesPlayed and gamesPlayed go in as the Array
        // objects passed, not as joined strings. The timeSinceUiStartedMilliseconds argument lands
        // under the key timeSinceUIStartedMilliseconds.
        eventType = "partiesPartyExited"
        // Optional properties are only added to the map when they are set
        eventProperties = (
            mutableMapOf(
                "accountType" to accountType,
                "activitiesPlayed" to activitiesPlayed,
                *if (batteryLevel != null) arrayOf("batteryLevel" to batteryLevel)
                else emptyArray(),
                *if (batteryTemperatureCelsius != null) arrayOf("batteryTemperatureCelsius" to batteryTemperatureCelsius)
                else emptyArray(),
                "currentActivityType" to currentActivityType?.value,
                *if (durationOfParty != null) arrayOf("durationOfParty" to durationOfParty)
                else emptyArray(),
                *if (durationUntilPartyIsFirstActive != null) arrayOf("durationUntilPartyIsFirstActive" to durationUntilPartyIsFirstActive)
                else emptyArray(),
                "eventSource" to eventSource,
                *if (exitedVia != null) arrayOf("exitedVia" to exitedVia.value)
                else emptyArray(),
                *if (finalLockedStatus != null) arrayOf("finalLockedStatus" to finalLockedStatus.value)
                else emptyArray(),
                *if (gameKey != null) arrayOf("gameKey" to gameKey)
                else emptyArray(),
                "gamesPlayed" to gamesPlayed,
                "hasToggledCamera" to hasToggledCamera,
                "hasToggledMic" to hasToggledMic,
                "hasToggledSpeakers" to hasToggledSpeakers,
                "initialLockStatus" to initialLockStatus.value,
                "isBatteryCharging" to isBatteryCharging,
                "isOwnerOfCurrentSpace" to isOwnerOfCurrentSpace,
                *if (numDistinctGamesPlayed != null) arrayOf("numDistinctGamesPlayed" to numDistinctGamesPlayed)
                else emptyArray(),
                "numDistinctMembers" to numDistinctMembers,
                "numFriendsInParty" to numFriendsInParty,
                "numGamesPlayed" to numGamesPlayed,
                "numMaxMembersInParty" to numMaxMembersInParty,
                *if (numUnblurredParticipants != null) arrayOf("numUnblurredParticipants" to numUnblurredParticipants)
                else emptyArray(),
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
                *if (totalBluetoothTimeMilliseconds != null) arrayOf("totalBluetoothTimeMilliseconds" to totalBluetoothTimeMilliseconds)
                else emptyArray(),
                *if (totalCameraEnabledTimeMilliseconds != null) arrayOf("totalCameraEnabledTimeMilliseconds" to totalCameraEnabledTimeMilliseconds)
                else emptyArray(),
                *if (totalHeadphonesTimeMilliseconds != null) arrayOf("totalHeadphonesTimeMilliseconds" to totalHeadphonesTimeMilliseconds)
                else emptyArray(),
                *if (totalIncomingAudioEnabledTimeMilliseconds != null) arrayOf("totalIncomingAudioEnabledTimeMilliseconds" to totalIncomingAudioEnabledTimeMilliseconds)
                else emptyArray(),
                *if (totalMicrophoneEnabledTimeMilliseconds != null) arrayOf("totalMicrophoneEnabledTimeMilliseconds" to totalMicrophoneEnabledTimeMilliseconds)
                else emptyArray(),
                *if (totalPipTimeMilliseconds != null) arrayOf("totalPipTimeMilliseconds" to totalPipTimeMilliseconds)
                else emptyArray(),
                *if (totalSpeakerTimeMilliseconds != null) arrayOf("totalSpeakerTimeMilliseconds" to totalSpeakerTimeMilliseconds)
                else emptyArray(),
                "trackingSource" to trackingSource
            )
        )
    }

    /**
     * What activity type was active when the party was exited
     **/
    enum class CurrentActivityType(val value: String) {
        /**
         * Recorded as the value string, for example EXTERNAL_GAME becomes "externalGame". With no
         * argument the currentActivityType key still appears, mapped to null.
         */
        YOUTUBE("youtube"),
        EXTERNAL_GAME("externalGame"),
        PHOTOBOOTH("photobooth")
    }

    /**
     * What UI element or game that you interacted with to exit the party
     **/
    enum class ExitedVia(val value: String) {
        /**
         * Only the value string is sent, for example APP_TERMINATED becomes "appTerminated". The
         * exitedVia key is omitted entirely when the argument is null.
         */
        APP_TERMINATED("appTerminated"),
        BACKGROUNDED("backgrounded"),
        CHANGED_SPACE("changedSpace"),
        DEVELOPER("developer"),
        ENDED_GAME("endedGame"),
        USER_DRAG("userDrag"),
        USER_LEAVE("userLeave"),
        WAS_KICKED("wasKicked"),
        OWNER_ENDED_PARTY("ownerEndedParty")
    }

    /**
     * Lock status of the party content at the time of exit
     **/
    enum class FinalLockedStatus(val value: String) {
        /**
         * These strings are capitalised, unlike the other enums here, so a lock status is recorded
         * as "Locked" or "Unlocked". finalLockedStatus is omitted when null.
         */
        LOCKED("Locked"),
        UNLOCKED("Unlocked")
    }

    /**
     * Initial lock status of the party content
     **/
    enum class InitialLockStatus(val value: String) {
        /**
         * initialLockStatus is a required non-null parameter, so every event carries "Locked" or
         * "Unlocked" under initialLockStatus.
         */
        LOCKED("Locked"),
        UNLOCKED("Unlocked")
    }

    /**
     * Type of the space (open, home, game, club) in parties
     **/
    enum class SpaceType(val value: String) {
        /**
         * This is a separate type from PartiesPartyEntered.SpaceType even though the strings
         * match, so callers must use this nested type.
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
         * NOMINAL is the constructor default, so "nominal" is recorded unless the caller passes
         * another state or null.
         */
        NOMINAL("nominal"),
        FAIR("fair"),
        SERIOUS("serious"),
        CRITICAL("critical")
    }
}
