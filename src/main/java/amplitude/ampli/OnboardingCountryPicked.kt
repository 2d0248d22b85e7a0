/*
 * Builds one analytics event for a country chosen during onboarding. The constructor takes the
 * picked country code and defaulted device and session context, sets the event type string and
 * fills the inherited property map. The nested ThermalState enum supplies the string stored under
 * thermalState.
 */
package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

class OnboardingCountryPicked private constructor() : BaseEvent() {

  /**
   * countryCode is the only required argument. This event takes no activity or notification
   * fields, so the map holds countryCode plus the shared context keys.
   */
  @Suppress("NAME_SHADOWING")
  constructor(
    countryCode: String,
    eventSource: String = metricsEventSource(),
    isBatteryCharging: Boolean = false,
    timeSinceAppStartedMilliseconds: Int = -1,
    trackingSource: String = metricsTrackingSource(),
    batteryLevel: Double? = -1.0,
    batteryTemperatureCelsius: Double? = -1.0,
    numUnreadConversations: Int? = -1,
    numUnreadMessages: Int? = -1,
    thermalState: ThermalState? = ThermalState.NOMINAL,
    timeSinceUiStartedMilliseconds: Int? = -1,
  ) : this() {
    this.eventType = "onboardingCountryPicked"
    // Context values enter the map only when non-null. With the defaults, thermalState becomes
    // "nominal" and the battery values and unread counts become -1.0 or -1. Passing null for one
    // of them omits its key rather than storing null.
    this.eventProperties = mutableMapOf(*listOfNotNull(batteryLevel?.let { "batteryLevel" to it }).toTypedArray<Pair<String, Any?>>(),
                                        *listOfNotNull(batteryTemperatureCelsius?.let { "batteryTemperatureCelsius" to it }).toTypedArray<Pair<String, Any?>>(),
                                        "countryCode" to countryCode, "eventSource" to eventSource,
                                        "isBatteryCharging" to isBatteryCharging,
                                        *listOfNotNull(numUnreadConversations?.let { "numUnreadConversations" to it }).toTypedArray<Pair<String, Any?>>(),
                                        *listOfNotNull(numUnreadMessages?.let { "numUnreadMessages" to it }).toTypedArray<Pair<String, Any?>>(),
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
}
