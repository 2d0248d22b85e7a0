package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

/**
 * This event is triggered when an Activity has finished initializing.
 *
 * Properties:
 * - activityInitializationTimeMilliseconds (Int)
 * - activityWasRestored (Boolean)
 * - batteryLevel (optional Double)
 * - batteryTemperatureCelsius (optional Double)
 * - currentActivityType (optional String)
 * - eventSource (String)
 * - isBatteryCharging (Boolean)
 * - numUnreadConversations (optional Int)
 * - numUnreadMessages (optional Int)
 * - thermalState (optional String)
 * - timeSinceAppStartedMilliseconds (Int)
 * - timeSinceUIStartedMilliseconds (optional Int)
 * - trackingSource (String)
 */
class PerformanceActivityInitialized private constructor() : BaseEvent() {

    /**
     * Optional numeric parameters default to -1 rather than null, so they are sent as -1 unless a
     * caller passes null explicitly. Only an explicit null leaves the key out of the map.
     * thermalState likewise defaults to NOMINAL and is sent unless null is passed.
     */
    constructor(
        activityInitializationTimeMilliseconds: Int,
        activityWasRestored: Boolean,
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
    ) : this() {
        // The event type string and the property keys below are the names the event is sent under.
        // Renaming any of them changes the data sent, not just the code.
        eventType = "performanceActivityInitialized"
        eventProperties = mutableMapOf<String, Any?>(
            "activityInitializationTimeMilliseconds" to activityInitializationTimeMilliseconds,
            "activityWasRestored" to activityWasRestored,
            // Always present, null when no activity type is given
            "currentActivityType" to currentActivityType?.value,
            "eventSource" to eventSource,
            "isBatteryCharging" to isBatteryCharging,
            "timeSinceAppStartedMilliseconds" to timeSinceAppStartedMilliseconds,
            "trackingSource" to trackingSource,
        ).apply {
            // Each optional value is added only when it is non-null, so null means the key is
            // absent, not present with a null value. This differs from currentActivityType, whose
            // key is always present.
            batteryLevel?.let { this["batteryLevel"] = it }
            batteryTemperatureCelsius?.let { this["batteryTemperatureCelsius"] = it }
            numUnreadConversations?.let { this["numUnreadConversations"] = it }
            numUnreadMessages?.let { this["numUnreadMessages"] = it }
            // The enum's lowercase value string is stored, not the enum itself, so the map holds
            // only plain values.
            thermalState?.let { this["thermalState"] = it.value }
            // The parameter is spelled "Ui", but the key is "timeSinceUIStartedMilliseconds". Keep
            // the key as written when editing.
            timeSinceUiStartedMilliseconds?.let { this["timeSinceUIStartedMilliseconds"] = it }
        }
    }

    /**
     * The thermal state of the system.
     */
    enum class ThermalState(val value: String) {
        /**
         * These value strings are what is sent. Changing one changes the recorded data for that
         * state.
         */
        NOMINAL("nominal"),
        FAIR("fair"),
        SERIOUS("serious"),
        CRITICAL("critical"),
        ;
    }

    /**
     * The type of activity the player is currently in.
     */
    enum class CurrentActivityType(val value: String) {
        /**
         * The mixed-case "externalGame" is the sent value, so the enum name's casing does not
         * carry over.
         */
        YOUTUBE("youtube"),
        EXTERNAL_GAME("externalGame"),
        PHOTOBOOTH("photobooth"),
        ;
    }
}
