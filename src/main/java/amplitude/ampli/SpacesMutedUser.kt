/*
 * Builds the spacesMutedUser event, carrying actionerId and recipientId plus optional space and
 * social context. The init block fills eventProperties with the required ids, the defaulted source
 * fields and any non-null optional values, and converts enums to their strings.
 */
package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

/**
 * accountType, eventSource and trackingSource have computed defaults; Kotlin calls
 * metricsEventSource() and metricsTrackingSource() again for each construction that omits them.
 */
class SpacesMutedUser(
    accountType: String = Identify.AccountType.NONE.value,
    actionerId: String,
    eventSource: String = metricsEventSource(),
    recipientId: String,
    trackingSource: String = metricsTrackingSource(),
    currentActivityType: CurrentActivityType? = null,
    friendAlready: kotlin.Boolean? = null,
    gameKey: String? = null,
    inPartyTogether: kotlin.Boolean? = null,
    spaceMapId: String? = "",
    spaceName: String? = "",
    spaceType: SpaceType? = null
) : BaseEvent() {
    init {
        eventType = "spacesMutedUser"
        // currentActivityType and spaceType are always written, so a null argument leaves the key
        // with a null value instead of dropping it as the spread entries do.
        eventProperties = mutableMapOf(
            "accountType" to accountType,
            "actionerId" to actionerId,
            "currentActivityType" to currentActivityType?.value,
            "eventSource" to eventSource,
            *listOfNotNull(friendAlready?.let { "friendAlready" to it }).toTypedArray(),
            *listOfNotNull(gameKey?.let { "gameKey" to it }).toTypedArray(),
            *listOfNotNull(inPartyTogether?.let { "inPartyTogether" to it }).toTypedArray(),
            "recipientId" to recipientId,
            *listOfNotNull(spaceMapId?.let { "spaceMapId" to it }).toTypedArray(),
            *listOfNotNull(spaceName?.let { "spaceName" to it }).toTypedArray(),
            "spaceType" to spaceType?.value,
            "trackingSource" to trackingSource
        )
    }

    enum class CurrentActivityType(val value: String) {
        YOUTUBE("youtube"),
        EXTERNAL_GAME("externalGame"),
        PHOTOBOOTH("photobooth")
    }

    enum class SpaceType(val value: String) {
        OPEN("open"),
        HOME("home"),
        GAME("game"),
        CLUB("club")
    }
}
