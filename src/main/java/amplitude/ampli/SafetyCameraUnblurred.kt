/*
 * Builds the event recorded when an account is unblurred, from the unblurred account id plus
 * battery and thermal readings. Unlike the other events here, it carries no source, activity,
 * unread-count or timing properties.
 */
package amplitude.ampli

/**
 * An account was unblurred
 */
class SafetyCameraUnblurred(
    isBatteryCharging: Boolean = false,
    unblurredAccountId: String,
    batteryLevel: Double? = -1.0,
    batteryTemperatureCelsius: Double? = -1.0,
    thermalState: ThermalState? = ThermalState.NOMINAL,
) : BaseEvent() {

    init {
        eventType = "safetyCameraUnblurred"
        // unblurredAccountId and isBatteryCharging are always present. Battery level, battery
        // temperature and thermal state are omitted only when null is passed, so their -1.0 and
        // "nominal" defaults are sent.
        eventProperties = mutableMapOf(
            *listOfNotNull(
                batteryLevel?.let { Pair("batteryLevel", it) },
                batteryTemperatureCelsius?.let { Pair("batteryTemperatureCelsius", it) },
                Pair("isBatteryCharging", isBatteryCharging),
                thermalState?.let { Pair("thermalState", it.value) },
                Pair("unblurredAccountId", unblurredAccountId)
            ).toTypedArray()
        )
    }

    enum class ThermalState(val value: String) {
        NOMINAL("nominal"),
        FAIR("fair"),
        SERIOUS("serious"),
        CRITICAL("critical"),
    }
}
