package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

/**
 * User entered a screen in the app
 */
@Suppress(
  "ClassName",
  "RedundantVisibilityModifier",
)
/**
 * Like the other events, the private no-argument constructor exists only for the public one to
 * delegate to, so the property map is always built.
 */
public class GeneralScreenEntered private constructor() : BaseEvent() {
  /**
   * @param accountType The type of account e.g. "user", "manager", "none"
   * @param batteryLevel Battery level, -1 if error or could not be obtained
   * @param batteryTemperatureCelsius Battery temperature, -1 if error or could not be obtained
   * @param currentPartyId ID of the current party the user is in, empty string if none
   * @param eventSource The source of the event if the event was instrumented from a subclass
   * @param gameKey The key of a game for the game screen or null
   * @param hasNetworkConnection If the app has network connection or not
   * @param isBatteryCharging If battery is charging or not, false if error
   * @param isConnectedToSessionStream If the app has a connection to the session stream
   * @param numParticipantsInCurrentParty Number of participants in the current party user is in (this
   * includes the user
   * @param numUnreadConversations The number of unread conversations
   * @param numUnreadMessages The number of unread messages
   * @param screenInstanceId A unique identifier for a screen instance, to correlate events within
   * an instance of a screen
   * @param screenName The name of the screen entered, screen name must be registered in docs/screens
   * @param spaceInstanceId A unique space instance ID
   * @param thermalState The raw derived thermal state of the device
   * @param timeSinceAppStartedMilliseconds The duration of time that has passed since the app has
   * been started when the event is logged in milliseconds
   * @param timeSinceUiStartedMilliseconds The duration of time that has passed since the UI View
   * Controller was created when the event is logged in milliseconds
   * @param trackingSource The source of the event if the event was instrumented from a subclass
   */
  public constructor(
    accountType: String = Identify.AccountType.NONE.value,
    eventSource: String = metricsEventSource(),
    hasNetworkConnection: Boolean = false,
    isBatteryCharging: Boolean = false,
    isConnectedToSessionStream: Boolean = false,
    screenInstanceId: Int,
    screenName: String,
    timeSinceAppStartedMilliseconds: Int = -1,
    trackingSource: String = metricsTrackingSource(),
    batteryLevel: Double? = -1.0,
    batteryTemperatureCelsius: Double? = -1.0,
    currentPartyId: String? = "",
    gameKey: String? = null,
    numParticipantsInCurrentParty: Int? = -1,
    numUnreadConversations: Int? = -1,
    numUnreadMessages: Int? = -1,
    spaceInstanceId: String? = "",
    thermalState: ThermalState? = ThermalState.NOMINAL,
    timeSinceUiStartedMilliseconds: Int? = -1,
  ) : this() {
    // The event name sent for this map; changing it records a different event type.
    this.eventType = "generalScreenEntered"
    // currentPartyId and spaceInstanceId default to an empty string, so they are sent as "" unless
    // a caller passes null, which removes the key entirely. Each optional Int or Double defaults
    // to -1 and is sent as -1 unless nulled. The three Booleans are always present, defaulting to
    // false. timeSinceUiStartedMilliseconds is stored under "timeSinceUIStartedMilliseconds", so
    // queries must use that spelling.
    eventProperties = mutableMapOf<String, Any?>(
      "accountType" to accountType,
      *listOfNotNull(batteryLevel?.let { "batteryLevel" to it }).toTypedArray(),
      *listOfNotNull(batteryTemperatureCelsius?.let { "batteryTemperatureCelsius" to it }).toTypedArray(),
      *listOfNotNull(currentPartyId?.let { "currentPartyId" to it }).toTypedArray(),
      "eventSource" to eventSource,
      *listOfNotNull(gameKey?.let { "gameKey" to it }).toTypedArray(),
      "hasNetworkConnection" to hasNetworkConnection,
      "isBatteryCharging" to isBatteryCharging,
      "isConnectedToSessionStream" to isConnectedToSessionStream,
      *listOfNotNull(numParticipantsInCurrentParty?.let { "numParticipantsInCurrentParty" to it }).toTypedArray(),
      *listOfNotNull(numUnreadConversations?.let { "numUnreadConversations" to it }).toTypedArray(),
      *listOfNotNull(numUnreadMessages?.let { "numUnreadMessages" to it }).toTypedArray(),
      "screenInstanceId" to screenInstanceId,
      "screenName" to screenName,
      *listOfNotNull(spaceInstanceId?.let { "spaceInstanceId" to it }).toTypedArray(),
      *listOfNotNull(thermalState?.let { "thermalState" to it.value }).toTypedArray(),
      "timeSinceAppStartedMilliseconds" to timeSinceAppStartedMilliseconds,
      *listOfNotNull(timeSinceUiStartedMilliseconds?.let { "timeSinceUIStartedMilliseconds" to it }).toTypedArray(),
      "trackingSource" to trackingSource,
    )
  }

  /**
   * The raw derived thermal state of the device
   */
  public enum class ThermalState(
    public val `value`: String,
  ) {
    /**
     * This enum is separate from the same-named one in GeneralButtonPressed and
     * GeneralScreenExited, so values must be kept matching by hand across the three classes.
     */
    NOMINAL("nominal"),
    FAIR("fair"),
    SERIOUS("serious"),
    CRITICAL("critical"),
  }
}
