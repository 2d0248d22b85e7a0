/*
 * Builds the event recorded on leaving picture in picture, with the same properties as the entry
 * event plus how long picture in picture lasted. Arguments become an event type and a property map
 * on the inherited BaseEvent fields, set once when the object is built.
 */
package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

/**
 * A user has exited Picture in Picture mode
 */
class PipPipExited(
    eventSource: String = metricsEventSource(),
    timeSinceAppStartedMilliseconds: Int = -1,
    timeSincePipEnteredMilliseconds: Int,
    trackingSource: String = metricsTrackingSource(),
    currentActivityType: CurrentActivityType? = null,
    numUnreadConversations: Int? = -1,
    numUnreadMessages: Int? = -1,
    thermalState: ThermalState? = ThermalState.NOMINAL,
    timeSinceUiStartedMilliseconds: Int? = -1,
) : BaseEvent() {

    init {
        eventType = "pipPipExited"
        // timeSincePipEnteredMilliseconds has no default and is not nullable, so every caller must
        // supply it, and it is always in the map. The parameter timeSinceUiStartedMilliseconds is
        // sent under the key timeSinceUIStartedMilliseconds, spelled with a capital UI. Keys with
        // a null nullable argument are left out.
        eventProperties = mutableMapOf(
            *listOfNotNull(
                Pair("currentActivityType", currentActivityType?.value),
                Pair("eventSource", eventSource),
                numUnreadConversations?.let { Pair("numUnreadConversations", it) },
                numUnreadMessages?.let { Pair("numUnreadMessages", it) },
                thermalState?.let { Pair("thermalState", it.value) },
                Pair("timeSinceAppStartedMilliseconds", timeSinceAppStartedMilliseconds),
                Pair("timeSincePipEnteredMilliseconds", timeSincePipEnteredMilliseconds),
                timeSinceUiStartedMilliseconds?.let { Pair("timeSinceUIStartedMilliseconds", it) },
                Pair("trackingSource", trackingSource)
            ).toTypedArray()
        )
    }

    enum class CurrentActivityType(val value: String) {
        YOUTUBE("youtube"),
        EXTERNAL_GAME("externalGame"),
        PHOTOBOOTH("photobooth"),
    }

    /**
     * Callers must use this class's own ThermalState, since the same-named enum in another event
     * class is a different type.
     */
    enum class ThermalState(val value: String) {
        NOMINAL("nominal"),
        FAIR("fair"),
        SERIOUS("serious"),
        CRITICAL("critical"),
    }
}
