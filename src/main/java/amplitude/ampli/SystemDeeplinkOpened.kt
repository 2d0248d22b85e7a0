package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

/**
 * Deeplink opened.
 *
 *    Event Description: This event will track whenever a deeplink is triggered.
 *
 */
public class SystemDeeplinkOpened : BaseEvent {

    /**
     * The current activity type.
     */
    public enum class CurrentActivityType(public val `value`: String) {
        YOUTUBE("youtube"),
        EXTERNAL_GAME("externalGame"),
        PHOTOBOOTH("photobooth"),
    }

    /**
     * A more specific type for the deeplink type.
     */
    public enum class DeeplinkType(public val `value`: String) {
        PARTY("party"),
        PROFILE("profile"),
        SDKAUTH("sdkauth"),
        UNRECOGNIZED("unrecognized"),
        CLUB_INVITATION("clubInvitation"),
    }

    /**
     * Private so the event can only be built with a deeplink type through the public constructor.
     */
    private constructor() : super()

    /**
     * @param deeplinkType A more specific type for the deeplink type.
     * @param eventSource The event source from where the screen was triggered.
     * @param trackingSource The tracking source of the event.
     * @param channel The channel of the deep link.
     * @param currentActivityType The current activity type.
     * @param gameKey Game Key.
     */
    public constructor(
        deeplinkType: DeeplinkType,
        eventSource: String = metricsEventSource(),
        trackingSource: String = metricsTrackingSource(),
        channel: String? = null,
        currentActivityType: CurrentActivityType? = null,
        gameKey: String? = null,
    ) : this() {
        // Must match the event name in the tracking plan; the properties map is rebuilt fresh for
        // each instance.
        this.eventType = "systemDeeplinkOpened"
        this.eventProperties = mutableMapOf()
        channel?.let { eventProperties!!["channel"] = channel }
        // Stored even when null, unlike channel and gameKey, which are omitted when null.
        eventProperties!!["currentActivityType"] = currentActivityType?.value
        // deeplinkType has no default and is not nullable, so every deeplink event carries one;
        // unknown links use UNRECOGNIZED.
        eventProperties!!["deeplinkType"] = deeplinkType.value
        eventProperties!!["eventSource"] = eventSource
        gameKey?.let { eventProperties!!["gameKey"] = gameKey }
        eventProperties!!["trackingSource"] = trackingSource
    }
}
