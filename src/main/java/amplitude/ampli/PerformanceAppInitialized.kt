/*
 * Builds the analytics event for app initialization as a BaseEvent with the fixed type
 * "performanceAppInitialized" and a map of timing and device-state properties. The public
 * constructor fills eventType and eventProperties in one pass. Required arguments and arguments
 * with non-null defaults always go into the map, while nullable arguments are added only when
 * non-null.
 */
package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

/**
 * This event is triggered when the app has finished initializing.
 *
 * Properties:
 * - appInitializationTimeMilliseconds (Int)
 * - batteryLevel (optional Double)
 * - batteryTemperatureCelsius (optional Double)
 * - eventSource (String)
 * - isBatteryCharging (Boolean)
 * - koinInitializationTimeMilliseconds (Int)
 * - numUnreadConversations (optional Int)
 * - numUnreadMessages (optional Int)
 * - processStartupTimeMilliseconds (Int)
 * - thermalState (optional String)
 * - timeSinceAppStartedMilliseconds (Int)
 * - timeSinceUIStartedMilliseconds (optional Int)
 * - trackingSource (String)
 */
class PerformanceAppInitialized private constructor() : BaseEvent() {

    /**
     * The nullable parameters default to -1 or -1.0 rather than null, so leaving one out still
     * sends it. For example, omitting batteryLevel stores -1.0, and only an explicit null leaves
     * the key absent.
     */
    constructor(
        appInitializationTimeMilliseconds: Int,
        eventSource: String = metricsEventSource(),
        isBatteryCharging: Boolean = false,
        koinInitializationTimeMilliseconds: Int,
        processStartupTimeMilliseconds: Int,
        timeSinceAppStartedMilliseconds: Int = -1,
        trackingSource: String = metricsTrackingSource(),

        batteryLevel: Double? = -1.0,
        batteryTemperatureCelsius: Double? = -1.0,
        numUnreadConversations: Int? = -1,
        numUnreadMessages: Int? = -1,
        thermalState: ThermalState? = ThermalState.NOMINAL,
        timeSinceUiStartedMilliseconds: Int? = -1,
    ) : this() {
        eventType = "performanceAppInitialized"
        // The seven keys here are always present, whatever the caller passes.
        eventProperties = mutableMapOf<String, Any?>(
            "appInitializationTimeMilliseconds" to appInitializationTimeMilliseconds,
            "eventSource" to eventSource,
            "isBatteryCharging" to isBatteryCharging,
            "koinInitializationTimeMilliseconds" to koinInitializationTimeMilliseconds,
            "processStartupTimeMilliseconds" to processStartupTimeMilliseconds,
            "timeSinceAppStartedMilliseconds" to timeSinceAppStartedMilliseconds,
            "trackingSource" to trackingSource,
        ).apply {
            batteryLevel?.let { this["batteryLevel"] = it }
            batteryTemperatureCelsius?.let { this["batteryTemperatureCelsius"] = it }
            numUnreadConversations?.let { this["numUnreadConversations"] = it }
            numUnreadMessages?.let { this["numUnreadMessages"] = it }
            // The map gets the enum's string, not the enum itself. The default NOMINAL becomes
            // "nominal".
            thermalState?.let { this["thermalState"] = it.value }
            // The key spells "UI" in capitals, unlike the parameter name, to match the documented
            // property name.
            timeSinceUiStartedMilliseconds?.let { this["timeSinceUIStartedMilliseconds"] = it }
        }
    }

    /**
     * The thermal state of the system.
     */
    enum class ThermalState(val value: String) {
        /**
         * The string argument is what gets sent, so renaming a constant leaves the payload
         * unchanged.
         */
        NOMINAL("nominal"),
        FAIR("fair"),
        SERIOUS("serious"),
        CRITICAL("critical"),
        ;
    }
}
