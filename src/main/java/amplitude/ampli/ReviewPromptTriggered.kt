/*
 * Builds the reviewPromptTriggered event, which carries only device and timing diagnostics. Every
 * argument has a default, so the event can be built with no arguments. That call yields
 * batteryLevel -1.0, batteryTemperatureCelsius -1.0, isBatteryCharging false, thermalState
 * nominal, and -1 for both timing fields.
 */
package amplitude.ampli

/**
 * The private no-argument constructor forces callers to use the secondary constructor that sets
 * the properties.
 */
class ReviewPromptTriggered private constructor() : BaseEvent() {
    /**
     * Triggered when the review prompt is displayed.
     *
     * @param isBatteryCharging Is the battery currently charging.
     * @param timeSinceAppStartedMilliseconds Milliseconds elapsed since the app appeared on the foreground.
     * @param batteryLevel The current battery level (0-1). Defaults to -1.
     * @param batteryTemperatureCelsius The current battery temperature, in celsius. Defaults to -1.
     * @param thermalState The thermal state of the device.
     * @param timeSinceUiStartedMilliseconds Milliseconds elapsed since the UI started and this event.
     */
    constructor(
        isBatteryCharging: Boolean = false,
        timeSinceAppStartedMilliseconds: Int = -1,
        batteryLevel: Double? = -1.0,
        batteryTemperatureCelsius: Double? = -1.0,
        thermalState: ThermalState? = ThermalState.NOMINAL,
        timeSinceUiStartedMilliseconds: Int? = -1,
    ) : this() {
        eventType = "reviewPromptTriggered"
        var eventPropertiesValue = mutableMapOf<String, Any?>()
        // Passing null explicitly drops the key, unlike the -1.0 default, which is still sent.
        if (batteryLevel != null) {
            eventPropertiesValue["batteryLevel"] = batteryLevel
        }
        if (batteryTemperatureCelsius != null) {
            eventPropertiesValue["batteryTemperatureCelsius"] = batteryTemperatureCelsius
        }
        eventPropertiesValue["isBatteryCharging"] = isBatteryCharging
        if (thermalState != null) {
            eventPropertiesValue["thermalState"] = thermalState.value
        }
        // This key is always present because the parameter is non-nullable.
        eventPropertiesValue["timeSinceAppStartedMilliseconds"] = timeSinceAppStartedMilliseconds
        if (timeSinceUiStartedMilliseconds != null) {
            // The key spells UI in capitals, matching the key that OnboardingAvatarSelected uses.
            eventPropertiesValue["timeSinceUIStartedMilliseconds"] = timeSinceUiStartedMilliseconds
        }
        eventProperties = eventPropertiesValue
    }

    /**
     * Each state is stored through its value, so SERIOUS becomes serious.
     */
    enum class ThermalState(val value: String) {
        NOMINAL("nominal"),
        FAIR("fair"),
        SERIOUS("serious"),
        CRITICAL("critical"),
    }
}
