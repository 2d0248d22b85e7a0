package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

/**
 * User exited a screen in the app
 */
@Suppress(
  "ClassName",
  "RedundantVisibilityModifier",
)
/**
 * Only the public constructor sets eventType and eventProperties; the private one exists just for
 * it to delegate to.
 */
public class GeneralScreenExited private constructor() : BaseEvent() {
  /**
   * @param accountType The type of account e.g. "user", "manager", "none"
   * @param averageFrameRate The average of the list of sampled frames per second frame rate values
   * @param batteryLevel Battery level, -1 if error or could not be obtained
   * @param batteryTemperatureCelsius Battery temperature, -1 if error or could not be obtained
   * @param currentActivityType The type of current activity if in an activity else null or none
   * @param currentPartyId ID of the current party the user is in, empty string if none
   * @param durationMilliseconds Duration in milliseconds the screen was present for
   * @param eventSource The source of the event if the event was instrumented from a subclass
   * @param gameKey The key of the game screen if relevant and applicable
   * @param hasNetworkConnection If the app has network connection or not
   * @param isBatteryCharging If battery is charging or not, false if error
   * @param isConnectedToSessionStream If the app has a connection to the session stream
   * @param numParticipantsInCurrentParty Number of participants in the current party user is in (this
   * includes the user
   * @param numUnreadConversations The number of unread conversations
   * @param numUnreadMessages The number of unread messages
   * @param sampledFrameRateAverage The average of the list of sampled frames per second frame rate
   * values
   * @param sampledFrameRateDurationMilliseconds Total sampled duration sampled frame rate values in
   * millseconds
   * @param sampledFrameRateIntervalMilliseconds Time interval between each frame rate sample
   * @param sampledFrameRateMax The maximum of the list of sampled frames per second frame rate values
   * @param sampledFrameRateMin The minimum of the list of sampled frames per second frame rate values
   * @param sampledFrameRateStandardDeviation The standard deviation of the list of sampled frames per
   * second framerate values from the average
   * @param screenInstanceId A unique identifier for a screen instance, to correlate events within
   * an instance of a screen
   * @param screenName The name of the screen entered, screen name must be registered in docs/screens
   * @param spaceInstanceId A unique space instance ID
   * @param spaceMapId The map ID of a map asset
   * @param spaceName The name of the space the user is in
   * @param spaceType The type of space the user is in
   * @param thermalState The raw derived thermal state of the device
   * @param timeSinceAppStartedMilliseconds The duration of time that has passed since the app has
   * been started when the event is logged in milliseconds
   * @param timeSinceUiStartedMilliseconds The duration of time that has passed since the UI View
   * Controller was created when the event is logged in milliseconds
   * @param trackingSource The source of the event if the event was instrumented from a subclass
   */
  public constructor(
    accountType: String = Identify.AccountType.NONE.value,
    averageFrameRate: Double,
    durationMilliseconds: Int,
    eventSource: String = metricsEventSource(),
    hasNetworkConnection: Boolean = false,
    isBatteryCharging: Boolean = false,
    isConnectedToSessionStream: Boolean = false,
    sampledFrameRateAverage: Double,
    sampledFrameRateDurationMilliseconds: Int,
    sampledFrameRateIntervalMilliseconds: Int,
    sampledFrameRateMax: Double,
    sampledFrameRateMin: Double,
    sampledFrameRateStandardDeviation: Double,
    screenInstanceId: Int,
    screenName: String,
    timeSinceAppStartedMilliseconds: Int = -1,
    trackingSource: String = metricsTrackingSource(),
    batteryLevel: Double? = -1.0,
    batteryTemperatureCelsius: Double? = -1.0,
    currentActivityType: CurrentActivityType? = null,
    currentPartyId: String? = "",
    gameKey: String? = null,
    numParticipantsInCurrentParty: Int? = -1,
    numUnreadConversations: Int? = -1,
    numUnreadMessages: Int? = -1,
    spaceInstanceId: String? = "",
    spaceMapId: String? = "",
    spaceName: String? = "",
    spaceType: SpaceType? = null,
    thermalState: ThermalState? = ThermalState.NOMINAL,
    timeSinceUiStartedMilliseconds: Int? = -1,
  ) : this() {
    // The event name this map is recorded under; it must stay in step with the tracking plan.
    this.eventType = "generalScreenExited"
    // Unlike the other optional fields, currentActivityType and spaceType are always written as
    // keys, holding null when absent, because they are not wrapped in listOfNotNull. The string
    // fields currentPartyId, spaceInstanceId, spaceMapId and spaceName default to "" and are
    // dropped only when null. The frame rate fields are required with no defaults, so callers must
    // compute them even when no samples exist. averageFrameRate and sampledFrameRateAverage are
    // two separate keys that are both sent. The Ui parameter maps to the
    // "timeSinceUIStartedMilliseconds" key.
    eventProperties = mutableMapOf<String, Any?>(
      "accountType" to accountType,
      "averageFrameRate" to averageFrameRate,
      *listOfNotNull(batteryLevel?.let { "batteryLevel" to it }).toTypedArray(),
      *listOfNotNull(batteryTemperatureCelsius?.let { "batteryTemperatureCelsius" to it }).toTypedArray(),
      "currentActivityType" to currentActivityType?.value,
      *listOfNotNull(currentPartyId?.let { "currentPartyId" to it }).toTypedArray(),
      "durationMilliseconds" to durationMilliseconds,
      "eventSource" to eventSource,
      *listOfNotNull(gameKey?.let { "gameKey" to it }).toTypedArray(),
      "hasNetworkConnection" to hasNetworkConnection,
      "isBatteryCharging" to isBatteryCharging,
      "isConnectedToSessionStream" to isConnectedToSessionStream,
      *listOfNotNull(numParticipantsInCurrentParty?.let { "numParticipantsInCurrentParty" to it }).toTypedArray(),
      *listOfNotNull(numUnreadConversations?.let { "numUnreadConversations" to it }).toTypedArray(),
      *listOfNotNull(numUnreadMessages?.let { "numUnreadMessages" to it }).toTypedArray(),
      "sampledFrameRateAverage" to sampledFrameRateAverage,
      "sampledFrameRateDurationMilliseconds" to sampledFrameRateDurationMilliseconds,
      "sampledFrameRateIntervalMilliseconds" to sampledFrameRateIntervalMilliseconds,
      "sampledFrameRateMax" to sampledFrameRateMax,
      "sampledFrameRateMin" to sampledFrameRateMin,
      "sampledFrameRateStandardDeviation" to sampledFrameRateStandardDeviation,
      "screenInstanceId" to screenInstanceId,
      "screenName" to screenName,
      *listOfNotNull(spaceInstanceId?.let { "spaceInstanceId" to it }).toTypedArray(),
      *listOfNotNull(spaceMapId?.let { "spaceMapId" to it }).toTypedArray(),
      *listOfNotNull(spaceName?.let { "spaceName" to it }).toTypedArray(),
      "spaceType" to spaceType?.value,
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
     * These strings are sent as "currentActivityType"; they match the GeneralButtonPressed enum by
     * value only, not by type.
     */
    YOUTUBE("youtube"),
    EXTERNAL_GAME("externalGame"),
    PHOTOBOOTH("photobooth"),
  }

  /**
   * The type of space the user is in
   */
  public enum class SpaceType(
    public val `value`: String,
  ) {
    /**
     * The value string is written under "spaceType", and a null spaceType still writes the key
     * with a null value.
     */
    OPEN("open"),
    HOME("home"),
    GAME("game"),
    CLUB("club"),
  }

  /**
   * The raw derived thermal state of the device
   */
  public enum class ThermalState(
    public val `value`: String,
  ) {
    /**
     * The value string goes under "thermalState"; the default records "nominal", and passing null
     * omits the key entirely.
     */
    NOMINAL("nominal"),
    FAIR("fair"),
    SERIOUS("serious"),
    CRITICAL("critical"),
  }
}
