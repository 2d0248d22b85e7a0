/*
 * Builds one analytics event for a notification being shown. The public constructor takes the
 * notification's identifiers plus device and session context, sets the event type string and packs
 * every argument into the inherited property map under fixed keys. Nested enums hold the strings
 * for thermal state and current activity, and only those value strings, not the constant names,
 * reach the map.
 */
package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

/**
 * The no-argument constructor is private, so instances come only from the secondary constructor,
 * which delegates to it before filling the inherited fields.
 */
class NotificationsNotificationShown private constructor() : BaseEvent() {

  /**
   * Only inAppNotificationId and notificationName are required. Numeric context defaults to -1 or
   * -1.0 and thermalState defaults to NOMINAL, so those keys are sent unless the caller passes
   * null explicitly.
   */
  @Suppress("NAME_SHADOWING")
  constructor(
    accountType: String = Identify.AccountType.NONE.value,
    eventSource: String = metricsEventSource(),
    inAppNotificationId: String,
    isBatteryCharging: Boolean = false,
    notificationName: String,
    timeSinceAppStartedMilliseconds: Int = -1,
    trackingSource: String = metricsTrackingSource(),
    batteryLevel: Double? = -1.0,
    batteryTemperatureCelsius: Double? = -1.0,
    currentActivityType: CurrentActivityType? = null,
    gameKey: String? = null,
    numUnreadConversations: Int? = -1,
    numUnreadMessages: Int? = -1,
    pushNotificationId: String? = null,
    thermalState: ThermalState? = ThermalState.NOMINAL,
    timeSinceUiStartedMilliseconds: Int? = -1,
  ) : this() {
    this.eventType = "notificationsNotificationShown"
    // Arguments wrapped in listOfNotNull are spread into the map only when non-null, so passing
    // null drops the key entirely. currentActivityType is always keyed and stores null as the
    // value. The UI-start key is spelled timeSinceUIStartedMilliseconds, unlike the parameter, so
    // renaming either side changes the key that is sent.
    this.eventProperties = mutableMapOf("accountType" to accountType,
                                        *listOfNotNull(batteryLevel?.let { "batteryLevel" to it }).toTypedArray<Pair<String, Any?>>(),
                                        *listOfNotNull(batteryTemperatureCelsius?.let { "batteryTemperatureCelsius" to it }).toTypedArray<Pair<String, Any?>>(),
                                        "currentActivityType" to currentActivityType?.value,
                                        "eventSource" to eventSource,
                                        *listOfNotNull(gameKey?.let { "gameKey" to it }).toTypedArray<Pair<String, Any?>>(),
                                        "inAppNotificationId" to inAppNotificationId,
                                        "isBatteryCharging" to isBatteryCharging, "notificationName" to notificationName,
                                        *listOfNotNull(numUnreadConversations?.let { "numUnreadConversations" to it }).toTypedArray<Pair<String, Any?>>(),
                                        *listOfNotNull(numUnreadMessages?.let { "numUnreadMessages" to it }).toTypedArray<Pair<String, Any?>>(),
                                        *listOfNotNull(pushNotificationId?.let { "pushNotificationId" to it }).toTypedArray<Pair<String, Any?>>(),
                                        *listOfNotNull(thermalState?.let { "thermalState" to it.value }).toTypedArray<Pair<String, Any?>>(),
                                        "timeSinceAppStartedMilliseconds" to timeSinceAppStartedMilliseconds,
                                        *listOfNotNull(timeSinceUiStartedMilliseconds?.let { "timeSinceUIStartedMilliseconds" to it }).toTypedArray<Pair<String, Any?>>(),
                                        "trackingSource" to trackingSource)
  }

  public enum class ThermalState(
    public val value: String,
  ) {
    NOMINAL("nominal"),
    FAIR("fair"),
    SERIOUS("serious"),
    CRITICAL("critical"),
  }

  public enum class CurrentActivityType(
    public val value: String,
  ) {
    YOUTUBE("youtube"),
    EXTERNAL_GAME("externalGame"),
    PHOTOBOOTH("photobooth"),
  }
}
