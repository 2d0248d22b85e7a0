package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

/**
 * This event is triggered when a benchmark has reached a breakpoint.
 *
 * Properties:
 * - batteryLevel (optional Double)
 * - batteryTemperatureCelsius (optional Double)
 * - benchmarkIdentifier (String)
 * - breakpointActualTimeMilliseconds (Int)
 * - breakpointExpectedTimeMilliseconds (Int)
 * - currentActivityType (optional String)
 * - eventSource (String)
 * - isBatteryCharging (Boolean)
 * - memoryUsedByAppMegabytes (optional Int)
 * - numPartiesJoined (Int)
 * - numSpacesJoined (Int)
 * - numUnreadConversations (optional Int)
 * - numUnreadMessages (optional Int)
 * - spaceMapsJoined (Array(String))
 * - startingBatteryLevel (Double)
 * - startingBatteryTemperatureCelsius (optional Double)
 * - startingMemoryUsedByAppMegabytes (optional Int)
 * - startingTotalUsedMemoryMegabytes (optional Int)
 * - thermalState (optional String)
 * - timeSinceAppStartedMilliseconds (Int)
 * - timeSinceUIStartedMilliseconds (optional Int)
 * - totalBackgroundTimeMilliseconds (Int)
 * - totalBatteryChargingTimeMilliseconds (Int)
 * - totalForegroundTimeMilliseconds (Int)
 * - totalUsedMemoryMegabytes (optional Int)
 * - trackingSource (String)
 */
class PerformanceBenchmarkBreakpointReached private constructor() : BaseEvent() {

    /**
     * Many required parameters sit between defaulted ones, so named arguments are the practical
     * way to call this. The memory and starting-* optionals default to null and are omitted unless
     * given. The other optionals default to -1 or NOMINAL and are sent unless null is passed.
     */
    constructor(
        benchmarkIdentifier: String,
        breakpointActualTimeMilliseconds: Int,
        breakpointExpectedTimeMilliseconds: Int,
        eventSource: String = metricsEventSource(),
        isBatteryCharging: Boolean = false,
        numPartiesJoined: Int,
        numSpacesJoined: Int,
        spaceMapsJoined: Array<String>,
        startingBatteryLevel: Double,
        timeSinceAppStartedMilliseconds: Int = -1,
        totalBackgroundTimeMilliseconds: Int,
        totalBatteryChargingTimeMilliseconds: Int,
        totalForegroundTimeMilliseconds: Int,
        trackingSource: String = metricsTrackingSource(),

        batteryLevel: Double? = -1.0,
        batteryTemperatureCelsius: Double? = -1.0,
        currentActivityType: CurrentActivityType? = null,
        memoryUsedByAppMegabytes: Int? = null,
        numUnreadConversations: Int? = -1,
        numUnreadMessages: Int? = -1,
        startingBatteryTemperatureCelsius: Double? = null,
        startingMemoryUsedByAppMegabytes: Int? = null,
        startingTotalUsedMemoryMegabytes: Int? = null,
        thermalState: ThermalState? = ThermalState.NOMINAL,
        timeSinceUiStartedMilliseconds: Int? = -1,
        totalUsedMemoryMegabytes: Int? = null,
    ) : this() {
        // This event type and each key string below are the names the event is sent under.
        eventType = "performanceBenchmarkBreakpointReached"
        // spaceMapsJoined is stored as the Array object itself, not a copy. Changes made to the
        // caller's array before the event is sent may show up in the event.
        eventProperties = mutableMapOf<String, Any?>(
            "benchmarkIdentifier" to benchmarkIdentifier,
            "breakpointActualTimeMilliseconds" to breakpointActualTimeMilliseconds,
            "breakpointExpectedTimeMilliseconds" to breakpointExpectedTimeMilliseconds,
            // Always present, null when no activity type is given
            "currentActivityType" to currentActivityType?.value,
            "eventSource" to eventSource,
            "isBatteryCharging" to isBatteryCharging,
            "numPartiesJoined" to numPartiesJoined,
            "numSpacesJoined" to numSpacesJoined,
            "spaceMapsJoined" to spaceMapsJoined,
            "startingBatteryLevel" to startingBatteryLevel,
            "timeSinceAppStartedMilliseconds" to timeSinceAppStartedMilliseconds,
            "totalBackgroundTimeMilliseconds" to totalBackgroundTimeMilliseconds,
            "totalBatteryChargingTimeMilliseconds" to totalBatteryChargingTimeMilliseconds,
            "totalForegroundTimeMilliseconds" to totalForegroundTimeMilliseconds,
            "trackingSource" to trackingSource,
        ).apply {
            // Each optional key is added only when its value is non-null. For the memory and
            // starting-* fields, a call that omits them leaves the keys out entirely, while the
            // battery and unread fields would still send -1 under their defaults.
            batteryLevel?.let { this["batteryLevel"] = it }
            batteryTemperatureCelsius?.let { this["batteryTemperatureCelsius"] = it }
            memoryUsedByAppMegabytes?.let { this["memoryUsedByAppMegabytes"] = it }
            numUnreadConversations?.let { this["numUnreadConversations"] = it }
            numUnreadMessages?.let { this["numUnreadMessages"] = it }
            // startingBatteryLevel is required and always present, but its temperature and memory
            // counterparts are optional. A starting snapshot can therefore be partial.
            startingBatteryTemperatureCelsius?.let { this["startingBatteryTemperatureCelsius"] = it }
            startingMemoryUsedByAppMegabytes?.let { this["startingMemoryUsedByAppMegabytes"] = it }
            startingTotalUsedMemoryMegabytes?.let { this["startingTotalUsedMemoryMegabytes"] = it }
            thermalState?.let { this["thermalState"] = it.value }
            // The key spelling "UI" differs from the parameter's "Ui". Keep the key as written.
            timeSinceUiStartedMilliseconds?.let { this["timeSinceUIStartedMilliseconds"] = it }
            totalUsedMemoryMegabytes?.let { this["totalUsedMemoryMegabytes"] = it }
        }
    }

    /**
     * The thermal state of the system.
     */
    enum class ThermalState(val value: String) {
        /**
         * The lowercase value is what is sent for thermalState.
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
         * These value strings are the sent activity types. "externalGame" keeps its mixed case.
         */
        YOUTUBE("youtube"),
        EXTERNAL_GAME("externalGame"),
        PHOTOBOOTH("photobooth"),
        ;
    }
}
