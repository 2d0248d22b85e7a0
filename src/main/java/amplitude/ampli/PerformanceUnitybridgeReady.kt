/*
 * Builds the analytics event for the Unity bridge becoming ready. The constructor arguments are
 * turned once, in init, into a fixed event type name and a property map, both stored in fields
 * inherited from BaseEvent. The nested enums limit activity type and thermal state to set values,
 * and only their lower-case string values go into the map.
 */
package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

/**
 * Unity bridge is ready
 */
class PerformanceUnitybridgeReady(
    eventSource: String = metricsEventSource(),
    isBatteryCharging: Boolean = false,
    timeSinceAppStartedMilliseconds: Int = -1,
    trackingSource: String = metricsTrackingSource(),
    batteryLevel: Double? = -1.0,
    batteryTemperatureCelsius: Double? = -1.0,
    currentActivityType: CurrentActivityType? = null,
    numUnreadConversations: Int? = -1,
    numUnreadMessages: Int? = -1,
    thermalState: ThermalState? = ThermalState.NOMINAL,
    timeSinceUiStartedMilliseconds: Int? = -1,
) : BaseEvent() {

    init {
        eventType = "performanceUnitybridgeReady"
        // listOfNotNull drops every property whose nullable argument is null, so passing null
        // leaves that key out, while the -1 and -1.0 defaults are still sent. currentActivityType
        // is always added as a pair, so its key stays in the map with a null value when no
        // activity is given. For example, batteryLevel = null with all other defaults omits
        // batteryLevel but keeps batteryTemperatureCelsius at -1.0.
        eventProperties = mutableMapOf(
            *listOfNotNull(
                batteryLevel?.let { Pair("batteryLevel", it) },
                batteryTemperatureCelsius?.let { Pair("batteryTemperatureCelsius", it) },
                Pair("currentActivityType", currentActivityType?.value),
                Pair("eventSource", eventSource),
                Pair("isBatteryCharging", isBatteryCharging),
                numUnreadConversations?.let { Pair("numUnreadConversations", it) },
                numUnreadMessages?.let { Pair("numUnreadMessages", it) },
                thermalState?.let { Pair("thermalState", it.value) },
                Pair("timeSinceAppStartedMilliseconds", timeSinceAppStartedMilliseconds),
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
     * The map stores these strings, not the constants, and the constructor defaults to NOMINAL, so
     * "nominal" is sent unless another state or null is passed.
     */
    enum class ThermalState(val value: String) {
        NOMINAL("nominal"),
        FAIR("fair"),
        SERIOUS("serious"),
        CRITICAL("critical"),
    }
}
