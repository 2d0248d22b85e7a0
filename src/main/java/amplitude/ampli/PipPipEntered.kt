/*
 * Builds the event recorded on entering picture in picture. The constructor turns its arguments
 * into an event type and a property map on the inherited BaseEvent fields. Unlike the Unity bridge
 * event, it carries no battery properties. Its nested enums are types of their own, separate from
 * the same-named enums in other event classes.
 */
package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

/**
 * A user has entered Picture in Picture mode
 */
class PipPipEntered(
    eventSource: String = metricsEventSource(),
    timeSinceAppStartedMilliseconds: Int = -1,
    trackingSource: String = metricsTrackingSource(),
    currentActivityType: CurrentActivityType? = null,
    numUnreadConversations: Int? = -1,
    numUnreadMessages: Int? = -1,
    thermalState: ThermalState? = ThermalState.NOMINAL,
    timeSinceUiStartedMilliseconds: Int? = -1,
) : BaseEvent() {

    init {
        eventType = "pipPipEntered"
        // With every default, the map holds eight keys. currentActivityType maps to null,
        // thermalState to "nominal", and both unread counts and both elapsed times to -1. The two
        // source strings are fetched at construction. Passing null for a nullable count, thermal
        // state or UI time removes that key.
        eventProperties = mutableMapOf(
            *listOfNotNull(
                Pair("currentActivityType", currentActivityType?.value),
                Pair("eventSource", eventSource),
                numUnreadConversations?.let { Pair("numUnreadConversations", it) },
                numUnreadMessages?.let { Pair("numUnreadMessages", it) },
                thermalState?.let { Pair("thermalState", it.value) },
                Pair("timeSinceAppStartedMilliseconds", timeSinceAppStartedMilliseconds),
                timeSinceUiStartedMilliseconds?.let { Pair("timeSinceUIStartedMilliseconds", it) },
                Pair("trackingSource", trackingSource)
            ).toTypedArray()
        )
    }

    /**
     * Only the value string of the chosen constant is sent, never its name.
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
