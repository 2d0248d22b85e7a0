/*
 * Builds the onboardingAvatarSelected event from the chosen avatar group plus device and timing
 * diagnostics, writing each value into a property map under a fixed key. Enum arguments are stored
 * as their string value, not as the enum itself. Optional diagnostics are skipped when null, while
 * the -1 and NOMINAL defaults are written like real readings.
 */
package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

/**
 * The no-argument constructor is private, so callers must use the secondary constructor that fills
 * eventProperties.
 */
class OnboardingAvatarSelected private constructor() : BaseEvent() {
    /**
     * Avatar Step Completed: This is where the user selects the avatar they like.
     *
     * @param avatarGroup The group the selected avatar belongs.
     * @param eventSource Location the event is triggered from.
     * @param isBatteryCharging Is the battery currently charging.
     * @param timeSinceAppStartedMilliseconds Milliseconds elapsed since the app appeared on the foreground.
     * @param trackingSource Original location from which the event was triggered.
     * @param avatarAppearanceId Leave this field blank.
     * @param batteryLevel The current battery level (0-1). Defaults to -1.
     * @param batteryTemperatureCelsius The current battery temperature, in celsius. Defaults to -1.
     * @param thermalState The thermal state of the device.
     * @param timeSinceUiStartedMilliseconds Milliseconds elapsed since the UI started and this event.
     */
    constructor(
        avatarGroup: AvatarGroup,
        eventSource: String = metricsEventSource(),
        isBatteryCharging: Boolean = false,
        timeSinceAppStartedMilliseconds: Int = -1,
        trackingSource: String = metricsTrackingSource(),
        avatarAppearanceId: String? = null,
        batteryLevel: Double? = -1.0,
        batteryTemperatureCelsius: Double? = -1.0,
        thermalState: ThermalState? = ThermalState.NOMINAL,
        timeSinceUiStartedMilliseconds: Int? = -1,
    ) : this() {
        eventType = "onboardingAvatarSelected"
        var eventPropertiesValue = mutableMapOf<String, Any?>()
        // Only the avatar group, the two source fields, the charging flag and the app-start time
        // are always present; the other keys depend on non-null arguments.
        if (avatarAppearanceId != null) {
            eventPropertiesValue["avatarAppearanceId"] = avatarAppearanceId
        }
        // The group is sent as its lowercase string, so AvatarGroup.LEFT becomes left.
        eventPropertiesValue["avatarGroup"] = avatarGroup.value
        if (batteryLevel != null) {
            eventPropertiesValue["batteryLevel"] = batteryLevel
        }
        if (batteryTemperatureCelsius != null) {
            eventPropertiesValue["batteryTemperatureCelsius"] = batteryTemperatureCelsius
        }
        // When the caller omits them, the defaults come from metricsEventSource and
        // metricsTrackingSource, which are called again on each construction.
        eventPropertiesValue["eventSource"] = eventSource
        eventPropertiesValue["isBatteryCharging"] = isBatteryCharging
        if (thermalState != null) {
            eventPropertiesValue["thermalState"] = thermalState.value
        }
        eventPropertiesValue["timeSinceAppStartedMilliseconds"] = timeSinceAppStartedMilliseconds
        if (timeSinceUiStartedMilliseconds != null) {
            // The key spells UI in capitals, so it does not match the parameter name
            // timeSinceUiStartedMilliseconds.
            eventPropertiesValue["timeSinceUIStartedMilliseconds"] = timeSinceUiStartedMilliseconds
        }
        eventPropertiesValue["trackingSource"] = trackingSource
        eventProperties = eventPropertiesValue
    }

    /**
     * These are the avatar group values; only the value string reaches the event.
     */
    enum class AvatarGroup(val value: String) {
        LEFT("left"),
        COMMON("common"),
        RIGHT("right"),
        UNKNOWN("unknown"),
    }

    enum class ThermalState(val value: String) {
        NOMINAL("nominal"),
        FAIR("fair"),
        SERIOUS("serious"),
        CRITICAL("critical"),
    }
}
