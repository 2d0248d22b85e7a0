package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

/**
 * Game downloaded.
 *
 *    Event Description: This event will track when someone finishes a download from the app.
 *
 */
public class SystemGameDownloaded : BaseEvent {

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
        // Must stay distinct from "systemGameDownloadInitiated" so started and finished downloads
        // are counted separately.
        this.eventType = "systemGameDownloaded"
        this.eventProperties = mutableMapOf()
        // -1.0 defaults stand for an unknown reading and are still sent; pass null to leave the
        // property out.
        batteryLevel?.let { eventProperties!!["batteryLevel"] = batteryLevel }
        batteryTemperatureCelsius?.let { eventProperties!!["batteryTemperatureCelsius"] =
                batteryTemperatureCelsius }
        eventProperties!!["currentActivityType"] = currentActivityType?.value
        eventProperties!!["eventSource"] = eventSource
        // Required and always written; this event and the initiated event share the same property
        // set so they can be compared.
        eventProperties!!["gameKey"] = gameKey
        eventProperties!!["isBatteryCharging"] = isBatteryCharging
        eventProperties!!["isOwnerOfCurrentSpace"] = isOwnerOfCurrentSpace
        numUnreadConversations?.let { eventProperties!!["numUnreadConversations"] =
                numUnreadConversations }
        numUnreadMessages?.let { eventProperties!!["numUnreadMessages"] = numUnreadMessages }
        // Defaults of "" keep spaceMapId and spaceName present as empty strings; only an explicit
        // null omits them.
        spaceMapId?.let { eventProperties!!["spaceMapId"] = spaceMapId }
        spaceName?.let { eventProperties!!["spaceName"] = spaceName }
        // Written even when null, so the key exists with a null value instead of being absent.
        eventProperties!!["spaceType"] = spaceType?.value
        subGameKey?.let { eventProperties!!["subGameKey"] = subGameKey }
        // let skips the assignment for a null thermalState, so the elvis fallback never applies;
        // the default sends "nominal".
        thermalState?.let { eventProperties!!["thermalState"] = thermalState?.value ?: run { null } }
        eventProperties!!["timeSinceAppStartedMilliseconds"] = timeSinceAppStartedMilliseconds
        // The key is spelled with capital "UI" unlike the parameter; changing it would split the
        // data under two names.
        timeSinceUiStartedMilliseconds?.let { eventProperties!!["timeSinceUIStartedMilliseconds"] =
                timeSinceUiStartedMilliseconds }
        eventProperties!!["trackingSource"] = trackingSource
    }
}
