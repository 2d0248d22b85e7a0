/*
 * Builds the event recorded when a user's home space changes. The required theme name and the
 * optional space map id join the shared activity, unread-count, thermal and timing properties. All
 * of these go into a property map held by BaseEvent, together with a fixed event type.
 */
package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

/**
 * User has changed their home space
 */
class ProfileHomeChanged(
    eventSource: String = metricsEventSource(),
    newSpaceTheme: String,
    timeSinceAppStartedMilliseconds: Int = -1,
    trackingSource: String = metricsTrackingSource(),
    currentActivityType: CurrentActivityType? = null,
    numUnreadConversations: Int? = -1,
    numUnreadMessages: Int? = -1,
    spaceMapId: String? = "",
    thermalState: ThermalState? = ThermalState.NOMINAL,
    timeSinceUiStartedMilliseconds: Int? = -1,
) : BaseEvent() {

    init {
        eventType = "profileHomeChanged"
        // newSpaceTheme is required and is always sent. spaceMapId defaults to an empty string,
        // and the ?.let check omits it only for null. For example, with the defaults the map has
        // eleven keys including spaceMapId, and passing spaceMapId = null drops it to ten.
        eventProperties = mutableMapOf(
            *listOfNotNull(
                Pair("currentActivityType", currentActivityType?.value),
                Pair("eventSource", eventSource),
                Pair("newSpaceTheme", newSpaceTheme),
                numUnreadConversations?.let { Pair("numUnreadConversations", it) },
                numUnreadMessages?.let { Pair("numUnreadMessages", it) },
                spaceMapId?.let { Pair("spaceMapId", it) },
                thermalState?.let { Pair("thermalState", it.value) },
                Pair("timeSinceAppStartedMilliseconds", timeSinceAppStartedMilliseconds),
                timeSinceUiStartedMilliseconds?.let { Pair("timeSinceUIStartedMilliseconds", it) },
                Pair("trackingSource", trackingSource)
            ).toTypedArray()
        )
    }

    /**
     * These value strings, not the constant names, appear under currentActivityType. The default
     * null still leaves that key in the map.
     */
    enum class CurrentActivityType(val value: String) {
        YOUTUBE("youtube"),
        EXTERNAL_GAME("externalGame"),
        PHOTOBOOTH("photobooth"),
    }

    enum class ThermalState(val value: String) {
        NOMINAL("nominal"),
        FAIR("fair"),
        SERIOUS("serious"),
        CRITICAL("critical"),
    }
}
