package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

/**
 * User interacted with a button that is unhandled by a more specific event.
 */
@Suppress(
  "ClassName",
  "RedundantVisibilityModifier",
)
/**
 * Only the public constructor below fills eventType and eventProperties, so every instance built
 * outside this class carries a complete property map.
 */
public class GeneralButtonPressed private constructor() : BaseEvent() {
  /**
   * @param accountType The type of account e.g. "user", "manager", "none"
   * @param batteryLevel Battery level, -1 if error or could not be obtained
   * @param batteryTemperatureCelsius Battery temperature, -1 if error or could not be obtained
   * @param buttonName The name of the button pressed
   * @param currentActivityType The type of current activity if in an activity else null or none
   * @param eventSource The source of the event if the event was instrumented from a subclass
   * @param gameKey The key of a game the button press relates to if relevant
   * @param isBatteryCharging If battery is charging or not, false if error
   * @param numUnreadConversations The number of unread conversations
   * @param numUnreadMessages The number of unread messages
   * @param screenInstanceId A unique identifier for a screen instance, to correlate events within
   * an instance of a screen
   * @param screenName The name of the screen the button press occurred, screen name must be
   * registered in docs/screens
   * @param thermalState The raw derived thermal state of the device
   * @param timeSinceAppStartedMilliseconds The duration of time that has passed since the app has
   * been started when the event is logged in milliseconds
   * @param timeSinceUiStartedMilliseconds The duration of time that has passed since the UI View
   * Controller was created when the event is logged in milliseconds
   * @param trackingSource The source of the event if the event was instrumented from a subclass
   */
  public constructor(
    accountType: String = Identify.AccountType.NONE.value,
    buttonName: String,
    eventSource: String = metricsEventSource(),
    isBatteryCharging: Boolean = false,
    screenInstanceId: Int,
    screenName: String,
    timeSinceAppStartedMilliseconds: Int = -1,
    trackingSource: String = metricsTrackingSource(),
    batteryLevel: Double? = -1.0,
    batteryTemperatureCelsius: Double? = -1.0,
    currentActivityType: CurrentActivityType? = null,
    gameKey: String? = null,
    numUnreadConversations: Int? = -1,
    numUnreadMessages: Int? = -1,
    thermalState: ThermalState? = ThermalState.NOMINAL,
    timeSinceUiStartedMilliseconds: Int? = -1,
  ) : this() {
    // This string is the event name the map is sent under; renaming it starts a separate event
    // rather than continuing this one.
    this.eventType = "generalButtonPressed"
    // Nullable parameters that are null drop their key from the map rather than sending a null
    // value, while a default of -1 is still sent. Note the key "timeSinceUIStartedMilliseconds"
    // uses upper-case UI although the parameter says Ui.
    eventProperties = mutableMapOf<String, Any?>(
      "accountType" to accountType,
      *listOfNotNull(batteryLevel?.let { "batteryLevel" to it }).toTypedArray(),
      *listOfNotNull(batteryTemperatureCelsius?.let { "batteryTemperatureCelsius" to it }).toTypedArray(),
      "buttonName" to buttonName,
      "currentActivityType" to currentActivityType?.value,
      "eventSource" to eventSource,
      *listOfNotNull(gameKey?.let { "gameKey" to it }).toTypedArray(),
      "isBatteryCharging" to isBatteryCharging,
      *listOfNotNull(numUnreadConversations?.let { "numUnreadConversations" to it }).toTypedArray(),
      *listOfNotNull(numUnreadMessages?.let { "numUnreadMessages" to it }).toTypedArray(),
      "screenInstanceId" to screenInstanceId,
      "screenName" to screenName,
      *listOfNotNull(thermalState?.let { "thermalState" to it.value }).toTypedArray(),
      "timeSinceAppStartedMilliseconds" to timeSinceAppStartedMilliseconds,
      *listOfNotNull(timeSinceUiStartedMilliseconds?.let { "timeSinceUIStartedMilliseconds" to it }).toTypedArray(),
      "trackingSource" to trackingSource,
    )
  }

  /**
   * The type of current activity if in an activity else null or none
   */
  public enum class CurrentActivityType(
    public val `value`: String,
  ) {
    /**
     * The value strings, not the enum names, are what reach eventProperties, so changing a value
     * changes the recorded data.
     */
    YOUTUBE("youtube"),
    EXTERNAL_GAME("externalGame"),
    PHOTOBOOTH("photobooth"),
  }

  /**
   * The raw derived thermal state of the device
   */
  public enum class ThermalState(
    public val `value`: String,
  ) {
    /**
     * Only the value string is stored under "thermalState"; a null thermal state omits the key,
     * whereas the default records "nominal".
     */
    NOMINAL("nominal"),
    FAIR("fair"),
    SERIOUS("serious"),
    CRITICAL("critical"),
  }
}
