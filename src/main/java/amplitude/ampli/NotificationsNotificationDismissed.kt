/*
 * Builds the event recorded when an in-app notification is dismissed, as a BaseEvent with a fixed
 * event type and a property map assembled in the constructor. Required arguments are always
 * written to the map. Optional arguments carry defaults that are written unless the caller
 * explicitly passes null. The nested enums give the strings stored for activity type, dismiss
 * reason and thermal state.
 */
package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

class NotificationsNotificationDismissed private constructor(): BaseEvent() {

    /**
     * The eventSource and trackingSource defaults call the metrics functions again on each
     * construction that omits them. accountType defaults to the value string of Identify's NONE
     * constant. Passing null for a nullable number or for thermalState drops that key, while
     * omitting the argument sends -1 or nominal.
     */
    constructor(
        accountType: String = Identify.AccountType.NONE.value,
        dismissReason: DismissReason,
        eventSource: String = metricsEventSource(),
        inAppNotificationId: String,
        isBatteryCharging: Boolean = false,
        notificationName: String,
        timeSinceAppStartedMilliseconds: Int = -1,
        trackingSource: String = metricsTrackingSource(),
        visibilityDurationMs: Int,
        batteryLevel: Double? = -1.0,
        batteryTemperatureCelsius: Double? = -1.0,
        currentActivityType: CurrentActivityType? = null,
        gameKey: String? = null,
        numUnreadConversations: Int? = -1,
        numUnreadMessages: Int? = -1,
        pushNotificationId: String? = null,
        thermalState: ThermalState? = ThermalState.NOMINAL,
        timeSinceUiStartedMilliseconds: Int? = -1,
    ): this() {
        this.eventType = "notificationsNotificationDismissed"
        // currentActivityType is always present as a key, even when its value is null, because the
        // Pair built for it is never null itself. The UI uptime key is spelled
        // timeSinceUIStartedMilliseconds, which differs from the parameter name.
        this.eventProperties = mutableMapOf(
            *listOfNotNull(
                Pair("accountType", accountType),
                batteryLevel?.let { Pair("batteryLevel", it) },
                batteryTemperatureCelsius?.let { Pair("batteryTemperatureCelsius", it) },
                Pair("currentActivityType", currentActivityType?.value),
                Pair("dismissReason", dismissReason.value),
                Pair("eventSource", eventSource),
                gameKey?.let { Pair("gameKey", it) },
                Pair("inAppNotificationId", inAppNotificationId),
                Pair("isBatteryCharging", isBatteryCharging),
                Pair("notificationName", notificationName),
                numUnreadConversations?.let { Pair("numUnreadConversations", it) },
                numUnreadMessages?.let { Pair("numUnreadMessages", it) },
                pushNotificationId?.let { Pair("pushNotificationId", it) },
                thermalState?.let { Pair("thermalState", it.value) },
                Pair("timeSinceAppStartedMilliseconds", timeSinceAppStartedMilliseconds),
                timeSinceUiStartedMilliseconds?.let { Pair("timeSinceUIStartedMilliseconds", it) },
                Pair("trackingSource", trackingSource),
                Pair("visibilityDurationMs", visibilityDurationMs)).toTypedArray()
        )
    }

    enum class CurrentActivityType(val value: String) {
        YOUTUBE("youtube"),
        EXTERNAL_GAME("externalGame"),
        PHOTOBOOTH("photobooth"),
    }

    enum class DismissReason(val value: String) {
        USERDISMISSED("userdismissed"),
        TIMEOUT("timeout"),
        ACTIONBUTTONTAPPED("actionbuttontapped"),
        IRRELEVANT("irrelevant"),
    }

    enum class ThermalState(val value: String) {
        NOMINAL("nominal"),
        FAIR("fair"),
        SERIOUS("serious"),
        CRITICAL("critical"),
    }

}
