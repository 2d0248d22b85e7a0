package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

/**
 * Built only through the public constructor, so eventType and eventProperties are always set on an
 * instance.
 */
class SystemAppBackgrounded private constructor() : BaseEvent() {

  /**
   * Event triggered when the app is put into the background.
   * @param eventSource More context regarding the event source
   * @param hasNetworkConnection Does the user have WiFi or cellular connection
   * @param isBatteryCharging Is battery in charging state (e.g. plugged in or charging wirelessly)
   * @param isConnectedToSessionStream Is connected to session stream
   * @param timeSinceAppStartedMilliseconds Time elapsed from application launch to the moment of
   * the event in milliseconds
   * @param timeSinceLastForegroundedMs Time elapsed since last foreground event
   * @param trackingSource Origin of the tracking event
   * @param batteryLevel Device battery level
   * @param batteryTemperatureCelsius Device battery temperature in celsius degrees
   * @param currentActivityType What the user is currently mostly doing (e.g. streaming, participating
   * in activity)
   * @param numUnreadConversations Number of users the user has unread conversations with
   * @param numUnreadMessages Number of unread messages from other participants
   * @param thermalState Device temperature level. Apps should use this information to reduce their
   * resource consumption to prevent further heating
   * @param timeSinceUiStartedMilliseconds Time elapsed from when the ui is started (e.g. splash
   * screen shown) to the moment of the event in milliseconds
   */
  constructor(
    eventSource: String = metricsEventSource(),
    hasNetworkConnection: Boolean = false,
    isBatteryCharging: Boolean = false,
    isConnectedToSessionStream: Boolean = false,
    timeSinceAppStartedMilliseconds: Int = -1,
    timeSinceLastForegroundedMs: Int,
    trackingSource: String = metricsTrackingSource(),
    batteryLevel: Double? = -1.0,
    batteryTemperatureCelsius: Double? = -1.0,
    currentActivityType: CurrentActivityType? = null,
    numUnreadConversations: Int? = -1,
    numUnreadMessages: Int? = -1,
    thermalState: ThermalState? = ThermalState.NOMINAL,
    timeSinceUiStartedMilliseconds: Int? = -1
  ) : this() {
    // The event name string identifies this event downstream; renaming it starts a separate event
    // rather than updating this one.
    this.eventType = "systemAppBackgrounded"
    // Null optional values drop their keys, while the -1 and -1.0 defaults are sent as values.
    // "currentActivityType" is always present, even when null. timeSinceLastForegroundedMs has no
    // default, so every caller must supply it.
    this.eventProperties = mutableMapOf(
      *listOfNotNull(batteryLevel?.let { "batteryLevel" to it }).toTypedArray(),
      *listOfNotNull(batteryTemperatureCelsius?.let { "batteryTemperatureCelsius" to it }).toTypedArray(),
      "currentActivityType" to currentActivityType?.value,
      "eventSource" to eventSource,
      "hasNetworkConnection" to hasNetworkConnection,
      "isBatteryCharging" to isBatteryCharging,
      "isConnectedToSessionStream" to isConnectedToSessionStream,
      *listOfNotNull(numUnreadConversations?.let { "numUnreadConversations" to it }).toTypedArray(),
      *listOfNotNull(numUnreadMessages?.let { "numUnreadMessages" to it }).toTypedArray(),
      *listOfNotNull(thermalState?.let { "thermalState" to it.value }).toTypedArray(),
      "timeSinceAppStartedMilliseconds" to timeSinceAppStartedMilliseconds,
      "timeSinceLastForegroundedMs" to timeSinceLastForegroundedMs,
      *listOfNotNull(timeSinceUiStartedMilliseconds?.let { "timeSinceUIStartedMilliseconds" to it }).toTypedArray(),
      "trackingSource" to trackingSource,
    )
  }

  /**
   * What the user is currently mostly doing (e.g. streaming, participating in activity)
   */
  @Suppress("unused")
  enum class CurrentActivityType(val value: String) {
    /**
     * This enum is separate from the identically named ones in the other event classes, so values
     * are not interchangeable across them.
     */
    YOUTUBE("youtube"),
    EXTERNAL_GAME("externalGame"),
    PHOTOBOOTH("photobooth"),
  }

  /**
   * Device temperature level. Apps should use this information to reduce their resource consumption
   * to prevent further heating
   */
  @Suppress("unused")
  enum class ThermalState(val value: String) {
    /**
     * NOMINAL is the default argument, so "thermalState" is sent unless null is passed.
     */
    NOMINAL("nominal"),
    FAIR("fair"),
    SERIOUS("serious"),
    CRITICAL("critical"),
  }
}
