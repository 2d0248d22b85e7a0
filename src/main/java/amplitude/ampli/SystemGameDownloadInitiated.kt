package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

/**
 * Game download initiated.
 *
 *    Event Description: This event will track when someone starts a download from the Android app.
 *
 */
public class SystemGameDownloadInitiated : BaseEvent {

    /**
     * The current activity type.
     */
    public enum class CurrentActivityType(public val `value`: String) {
        YOUTUBE("youtube"),
        EXTERNAL_GAME("externalGame"),
        PHOTOBOOTH("photobooth"),
    }

    /**
     * The type of the current space .
     */
    public enum class SpaceType(public val `value`: String) {
        OPEN("open"),
        HOME("home"),
        GAME("game"),
        CLUB("club"),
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

    private constructor() : super()

    /**
     * @param eventSource The event source from where the screen was triggered.
     * @param gameKey Game Key.
     * @param isBatteryCharging Is Battery Charging.
     * @param isOwnerOfCurrentSpace Is Owner Of Current Space.
     * @param timeSinceAppStartedMilliseconds Number of mS since the app was started.
     * @param trackingSource The tracking source of the event.
     * @param batteryLevel Remaining battery level.
     * @param batteryTemperatureCelsius Battery Temperature.
     * @param currentActivityType The current activity type.
     * @param numUnreadConversations The number of total unread conversations inside the user's inbox.
     * @param numUnreadMessages The number of total unread messages inside the user's inbox.
     * @param spaceMapId The map Id of the current space.
     * @param spaceName The name of the current space.
     * @param spaceType The type of the current space .
     * @param subGameKey Sub Game Key.
     * @param thermalState The state of the thermals.
     * @param timeSinceUiStartedMilliseconds Number of mS the UI has been shown.
     */
    public constructor(
        eventSource: String = metricsEventSource(),
        gameKey: String,
        isBatteryCharging: Boolean = false,
        isOwnerOfCurrentSpace: Boolean = false,
        timeSinceAppStartedMilliseconds: Int = -1,
        trackingSource: String = metricsTrackingSource(),
        batteryLevel: Double? = -1.0,
        batteryTemperatureCelsius: Double? = -1.0,
        currentActivityType: CurrentActivityType? = null,
        numUnreadConversations: Int? = -1,
        numUnreadMessages: Int? = -1,
        spaceMapId: String? = "",
        spaceName: String? = "",
        spaceType: SpaceType? = null,
        subGameKey: String? = null,
        thermalState: ThermalState? = ThermalState.NOMINAL,
        timeSinceUiStartedMilliseconds: Int? = -1,
    ) : this() {
        // Event type string that distinguishes a started download from the finished one in
        // SystemGameDownloaded.
        this.eventType = "systemGameDownloadInitiated"
        this.eventProperties = mutableMapOf()
        // Battery values default to -1.0 as an "unknown" marker and are only skipped when the
        // caller passes null.
        batteryLevel?.let { eventProperties!!["batteryLevel"] = batteryLevel }
        batteryTemperatureCelsius?.let { eventProperties!!["batteryTemperatureCelsius"] =
                batteryTemperatureCelsius }
        eventProperties!!["currentActivityType"] = currentActivityType?.value
        eventProperties!!["eventSource"] = eventSource
        // gameKey is required here and always written, unlike the optional gameKey of the other
        // events.
        eventProperties!!["gameKey"] = gameKey
        eventProperties!!["isBatteryCharging"] = isBatteryCharging
        eventProperties!!["isOwnerOfCurrentSpace"] = isOwnerOfCurrentSpace
        numUnreadConversations?.let { eventProperties!!["numUnreadConversations"] =
                numUnreadConversations }
        numUnreadMessages?.let { eventProperties!!["numUnreadMessages"] = numUnreadMessages }
        // The empty-string defaults for spaceMapId and spaceName mean both keys are sent as empty
        // strings unless the caller passes null, which drops them.
        spaceMapId?.let { eventProperties!!["spaceMapId"] = spaceMapId }
        spaceName?.let { eventProperties!!["spaceName"] = spaceName }
        // Stored even when null, so consumers see the spaceType key with a null value when no
        // space type is given.
        eventProperties!!["spaceType"] = spaceType?.value
        subGameKey?.let { eventProperties!!["subGameKey"] = subGameKey }
        // The elvis fallback is unreachable inside let; a null thermalState leaves the key out,
        // and the default reports NOMINAL.
        thermalState?.let { eventProperties!!["thermalState"] = thermalState?.value ?: run { null } }
        eventProperties!!["timeSinceAppStartedMilliseconds"] = timeSinceAppStartedMilliseconds
        // Key uses "UI" in capitals, differing from the parameter name; keep the string unchanged
        // to match existing data.
        timeSinceUiStartedMilliseconds?.let { eventProperties!!["timeSinceUIStartedMilliseconds"] =
                timeSinceUiStartedMilliseconds }
        eventProperties!!["trackingSource"] = trackingSource
    }
}
