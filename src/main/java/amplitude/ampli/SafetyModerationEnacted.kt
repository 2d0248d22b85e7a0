/*
 * Builds the event recorded when safety moderation acts on a text or emoji entry in a named field.
 * Two required enums say what kind of content was moderated and in which field. These are joined
 * with the shared activity, unread-count, thermal and timing properties in a map stored on
 * BaseEvent, and the event type is fixed in init.
 */
package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

/**
 * Safety moderation is enacted on the field
 */
class SafetyModerationEnacted(
    contentType: ContentType,
    context: Context,
    eventSource: String = metricsEventSource(),
    timeSinceAppStartedMilliseconds: Int = -1,
    trackingSource: String = metricsTrackingSource(),
    currentActivityType: CurrentActivityType? = null,
    numUnreadConversations: Int? = -1,
    numUnreadMessages: Int? = -1,
    thermalState: ThermalState? = ThermalState.NOMINAL,
    timeSinceUiStartedMilliseconds: Int? = -1,
) : BaseEvent() {

    init {
        eventType = "safetyModerationEnacted"
        // contentType and context are non-null and have no defaults, so each event always carries
        // both, stored as their value strings. The other nullable arguments follow the same rule
        // as the rest of the events: null omits the key, except currentActivityType, whose key
        // stays with a null value. For example, contentType EMOJI with context CLUB_ICON adds
        // "emoji" and "club_icon".
        eventProperties = mutableMapOf(
            *listOfNotNull(
                Pair("contentType", contentType.value),
                Pair("context", context.value),
                Pair("currentActivityType", currentActivityType?.value),
                Pair("eventSource", eventSource),
                numUnreadConversations?.let { Pair("numUnreadConversations", it) },
                numUnreadMessages?.let { Pair("numUnreadMessages", it) },
                thermalState?.let { Pair("thermalState", it.value) },
                Pair("timeSinceAppStartedMilliseconds", timeSinceAppStartedMilliseconds),
                timeSinceUiStartedMilliseconds?.let { Pair("timeSinceUIStartedMilliseconds", it) },
                Pair("trackingSource", trackingSource)
            ).toTypedArray()
        )
    }

    /**
     * Only these two kinds of content can be reported, and the value string is sent rather than
     * the constant name.
     */
    enum class ContentType(val value: String) {
        TEXT("text"),
        EMOJI("emoji"),
    }

    /**
     * Each value names the field where moderation took place, in lower snake case. This differs
     * from the camel case used by CurrentActivityType, so any consumer matching these strings must
     * use them exactly as written.
     */
    enum class Context(val value: String) {
        ONBOARDING_NAME("onboarding_name"),
        PROFILE_USERNAME("profile_username"),
        PROFILE_DISPLAY_NAME("profile_display_name"),
        GROUP_CHAT_NAME("group_chat_name"),
        CLUB_NAME("club_name"),
        CLUB_DESCRIPTION("club_description"),
        CLUB_ICON("club_icon"),
    }

    enum class CurrentActivityType(val value: String) {
        YOUTUBE("youtube"),
        EXTERNAL_GAME("externalGame"),
        PHOTOBOOTH("photobooth"),
    }

    enum class ThermalState(val value: String) {
        NOMINAL("nominal"),
        FAIR("fair"),
        SERIOUS("serious"),
        CRITICAL("critical"),
    }
}
