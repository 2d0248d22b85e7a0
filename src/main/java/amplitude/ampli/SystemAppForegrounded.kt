package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

/**
 * App brought to the foreground.
 *
 *    Event Description: This event will fire when the app is brought to the foreground.
 *
 */
public class SystemAppForegrounded : BaseEvent {

    /**
     * The current activity type.
     */
    public enum class CurrentActivityType(public val `value`: String) {
        /**
         * The value strings, not the enum names, are what reach the event properties, so renaming
         * a constant is safe but changing its string alters the tracked data.
         */
        YOUTUBE("youtube"),
        EXTERNAL_GAME("externalGame"),
        PHOTOBOOTH("photobooth"),
    }

    /**
     * The state of the thermals.
     */
    public enum class ThermalState(public val `value`: String) {
        NOMINAL("nominal"),
        FAIR("fair"),
        SERIOUS("serious"),
        CRITICAL("critical"),
    }

    /**
     * The no-argument constructor is private so every instance gets its event type and properties
     * from the public constructor.
     */
    private constructor() : super()

    /**
     * @param accountType The type of user.
     * @param eventSource The event source from where the screen was triggered.
     * @param hasNetworkConnection Has Network Connection.
     * @param isBatteryCharging Is Battery Charging.
     * @param isConnectedToSessionStream Is Connected To Session Stream.
     * @param timeSinceAppStartedMilliseconds Number of mS since the app was started.
     * @param trackingSource The tracking source of the event.
     * @param batteryLevel Remaining battery level.
     * @param batteryTemperatureCelsius Battery Temperature.
     * @param currentActivityType The current activity type.
     * @param gameKey Game Key.
     * @param numUnreadConversations The number of total unread conversations inside the user's inbox.
     * @param numUnreadMessages The number of total unread messages inside the user's inbox.
     * @param thermalState The state of the thermals.
     * @param timeSinceLastBackgroundedMs Number of mS since the app was last backgrounded.
     * @param timeSinceUiStartedMilliseconds Number of mS the UI has been shown.
     */
    public constructor(
        accountType: String = Identify.AccountType.NONE.value,
        eventSource: String = metricsEventSource(),
        hasNetworkConnection: Boolean = false,
        isBatteryCharging: Boolean = false,
        isConnectedToSessionStream: Boolean = false,
        timeSinceAppStartedMilliseconds: Int = -1,
        trackingSource: String = metricsTrackingSource(),
        batteryLevel: Double? = -1.0,
        batteryTemperatureCelsius: Double? = -1.0,
        currentActivityType: CurrentActivityType? = null,
        gameKey: String? = null,
        numUnreadConversations: Int? = -1,
        numUnreadMessages: Int? = -1,
        thermalState: ThermalState? = ThermalState.NOMINAL,
        timeSinceLastBackgroundedMs: Int? = null,
        timeSinceUiStartedMilliseconds: Int? = -1,
    ) : this() {
        // The event type string identifies this event downstream and must match the tracking plan
        // exactly.
        this.eventType = "systemAppForegrounded"
        this.eventProperties = mutableMapOf()
        eventProperties!!["accountType"] = accountType
        // Optional numeric properties are added only when non-null; their -1 defaults mean
        // "unknown" values are still sent unless the caller passes null explicitly.
        batteryLevel?.let { eventProperties!!["batteryLevel"] = batteryLevel }
        batteryTemperatureCelsius?.let { eventProperties!!["batteryTemperatureCelsius"] =
                batteryTemperatureCelsius }
        // Always written, even when currentActivityType is null, so the key is present with a null
        // value rather than absent.
        eventProperties!!["currentActivityType"] = currentActivityType?.value
        eventProperties!!["eventSource"] = eventSource
        gameKey?.let { eventProperties!!["gameKey"] = gameKey }
        eventProperties!!["hasNetworkConnection"] = hasNetworkConnection
        eventProperties!!["isBatteryCharging"] = isBatteryCharging
        eventProperties!!["isConnectedToSessionStream"] = isConnectedToSessionStream
        numUnreadConversations?.let { eventProperties!!["numUnreadConversations"] =
                numUnreadConversations }
        numUnreadMessages?.let { eventProperties!!["numUnreadMessages"] = numUnreadMessages }
        // The elvis branch never runs because the let block only executes for a non-null
        // thermalState; passing null omits the key entirely.
        thermalState?.let { eventProperties!!["thermalState"] = thermalState?.value ?: run { null } }
        eventProperties!!["timeSinceAppStartedMilliseconds"] = timeSinceAppStartedMilliseconds
        timeSinceLastBackgroundedMs?.let { eventProperties!!["timeSinceLastBackgroundedMs"] =
                timeSinceLastBackgroundedMs }
        // The property key spells "UI" in capitals while the parameter uses "Ui"; the key string
        // is what the tracked schema sees.
        timeSinceUiStartedMilliseconds?.let { eventProperties!!["timeSinceUIStartedMilliseconds"] =
                timeSinceUiStartedMilliseconds }
        eventProperties!!["trackingSource"] = trackingSource
    }
}
