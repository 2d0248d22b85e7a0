package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

/**
 * This event is triggered when a navigation has completed.
 *
 * Properties:
 * - batteryLevel (optional Double)
 * - batteryTemperatureCelsius (optional Double)
 * - currentActivityType (optional String)
 * - eventSource (String)
 * - isBatteryCharging (Boolean)
 * - navigationId (Int)
 * - numUnreadConversations (optional Int)
 * - numUnreadMessages (optional Int)
 * - screenName (String)
 * - thermalState (optional String)
 * - timeSinceAppStartedMilliseconds (Int)
 * - timeSinceUIStartedMilliseconds (optional Int)
 * - timeToScreenInitializedMilliseconds (Int)
 * - trackingSource (String)
 */
class PerformanceNavigationCompleted private constructor() : BaseEvent() {

    /**
     * navigationId, screenName and timeToScreenInitializedMilliseconds have no default and must be
     * given. The optional values default to -1 or NOMINAL and are sent unless null is passed.
     */
    constructor(
        eventSource: String = metricsEventSource(),
        isBatteryCharging: Boolean = false,
        navigationId: Int,
        screenName: String,
        timeSinceAppStartedMilliseconds: Int = -1,
        timeToScreenInitializedMilliseconds: Int,
        trackingSource: String = metricsTrackingSource(),

        batteryLevel: Double? = -1.0,
        batteryTemperatureCelsius: Double? = -1.0,
        currentActivityType: CurrentActivityType? = null,
        numUnreadConversations: Int? = -1,
        numUnreadMessages: Int? = -1,
        thermalState: ThermalState? = ThermalState.NOMINAL,
        timeSinceUiStartedMilliseconds: Int? = -1,
    ) : this() {
        // The event type and key strings are the sent names. Keep them stable when renaming
        // parameters.
        eventType = "performanceNavigationCompleted"
        eventProperties = mutableMapOf<String, Any?>(
            // Always present, null when no activity type is given
            "currentActivityType" to currentActivityType?.value,
            "eventSource" to eventSource,
            "isBatteryCharging" to isBatteryCharging,
            "navigationId" to navigationId,
            "screenName" to screenName,
            "timeSinceAppStartedMilliseconds" to timeSinceAppStartedMilliseconds,
            "timeToScreenInitializedMilliseconds" to timeToScreenInitializedMilliseconds,
            "trackingSource" to trackingSource,
        ).apply {
            // A null value omits its key. The -1 defaults are not null, so they are sent.
            batteryLevel?.let { this["batteryLevel"] = it }
            batteryTemperatureCelsius?.let { this["batteryTemperatureCelsius"] = it }
            numUnreadConversations?.let { this["numUnreadConversations"] = it }
            numUnreadMessages?.let { this["numUnreadMessages"] = it }
            thermalState?.let { this["thermalState"] = it.value }
            // The parameter uses "Ui" but the key uses "UI". The key string is what is sent.
            timeSinceUiStartedMilliseconds?.let { this["timeSinceUIStartedMilliseconds"] = it }
        }
    }

    /**
     * The type of activity the player is currently in.
     */
    enum class CurrentActivityType(val value: String) {
        /**
         * The value strings are what is sent, not the enum names.
         */
        YOUTUBE("youtube"),
        EXTERNAL_GAME("externalGame"),
        PHOTOBOOTH("photobooth"),
        ;
    }

    /**
     * The thermal state of the system.
     */
    enum class ThermalState(val value: String) {
        /**
         * The lowercase value is stored for thermalState.
         */
        NOMINAL("nominal"),
        FAIR("fair"),
        SERIOUS("serious"),
        CRITICAL("critical"),
        ;
    }
}
