package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

/**
 * Built only through the public constructor, so every instance has eventType and eventProperties
 * set before use. The private no-arg constructor exists for that constructor to delegate to.
 */
class SystemActionProcessed private constructor() : BaseEvent() {

  /**
   * System-internal action taken within the application
   *
   * @param actionName Name of the action that was processed
   * @param actionNameCountWithinAppSession How many times this action has been processed so far
   * within this app session
   * @param actionNameCountWithinUserSession How many times this action has been processed so far
   * within this user's lifetime
   * @param eventSource More context regarding the event source
   * @param executionTimeMilliseconds Time it took to process the action in milliseconds
   * @param hasNetworkConnection Does the user have WiFi or cellular connection
   * @param isBatteryCharging Is battery in charging state (e.g. plugged in or charging wirelessly)
   * @param isConnectedToSessionStream Is connected to session stream
   * @param isOwnerOfCurrentSpace Is the user the owner of the current space
   * @param screenInstanceId Screen instance id where user performed the action
   * @param screenName Screen name where user performed the action
   * @param succeeded Whether the action succeeded
   * @param timeSinceAppStartedMilliseconds Time elapsed from application launch to the moment of
   * the event in milliseconds
   * @param trackingSource Origin of the tracking event
   * @param batteryLevel Device battery level
   * @param batteryTemperatureCelsius Device battery temperature in celsius degrees
   * @param currentActivityType What the user is currently mostly doing (e.g. streaming, participating
   * in activity)
   * @param currentPartyId The party id the user is currently logged into
   * @param exceptionMessage Exception message if exception was raised
   * @param lastButtonPressed Name of the last button pressed by the user
   * @param numDistinctUsersInSpaceInstance Number of distinct participants the user has interacted
   * with since joining the space instance
   * @param numFriendsInSpaceInstance Number of friends that are currently in the user's space
   * @param numParticipantsInCurrentParty Number of participants in the user's current party
   * @param numUnreadConversations Number of users the user has unread conversations with
   * @param numUnreadMessages Number of unread messages from other participants
   * @param spaceInstanceId ID of the current space instance
   * @param spaceMapId Map identifier
   * @param spaceName The name of the current space
   * @param spaceType The space type (e.g. open, club, game)
   * @param thermalState Device temperature level. Apps should use this information to reduce their
   * resource consumption to prevent further heating
   * @param timeSinceUiStartedMilliseconds Time elapsed from when the ui is started (e.g. splash
   * screen shown) to the moment of the event in milliseconds
   */
  constructor(
    actionName: String,
    actionNameCountWithinAppSession: Int,
    actionNameCountWithinUserSession: Int,
    eventSource: String = metricsEventSource(),
    executionTimeMilliseconds: Int,
    hasNetworkConnection: Boolean = false,
    isBatteryCharging: Boolean = false,
    isConnectedToSessionStream: Boolean = false,
    isOwnerOfCurrentSpace: Boolean = false,
    screenInstanceId: Int,
    screenName: String,
    succeeded: Boolean,
    timeSinceAppStartedMilliseconds: Int = -1,
    trackingSource: String = metricsTrackingSource(),
    batteryLevel: Double? = -1.0,
    batteryTemperatureCelsius: Double? = -1.0,
    currentActivityType: CurrentActivityType? = null,
    currentPartyId: String? = "",
    exceptionMessage: String? = null,
    lastButtonPressed: String? = null,
    numDistinctUsersInSpaceInstance: Int? = -1,
    numFriendsInSpaceInstance: Int? = -1,
    numParticipantsInCurrentParty: Int? = -1,
    numUnreadConversations: Int? = -1,
    numUnreadMessages: Int? = -1,
    spaceInstanceId: String? = "",
    spaceMapId: String? = "",
    spaceName: String? = "",
    spaceType: SpaceType? = null,
    thermalState: ThermalState? = ThermalState.NOMINAL,
    timeSinceUiStartedMilliseconds: Int? = -1
  ) : this() {
    // The event name string is what identifies this event downstream; renaming it splits the data
    // into a new event rather than changing this one.
    this.eventType = "systemActionProcessed"
    // Optional properties are spread in only when non-null, so passing null drops the key
    // entirely, while the -1, -1.0 and empty-string defaults are still sent as real values. For
    // example, numFriendsInSpaceInstance = null omits the key, but leaving it at its default sends
    // -1. currentActivityType and spaceType are the exception: they are always put in the map,
    // with a null value when absent. The key for timeSinceUiStartedMilliseconds is spelled
    // "timeSinceUIStartedMilliseconds", so a rename here changes the sent property name.
    this.eventProperties = mutableMapOf(
      "actionName" to actionName,
      "actionNameCountWithinAppSession" to actionNameCountWithinAppSession,
      "actionNameCountWithinUserSession" to actionNameCountWithinUserSession,
      *listOfNotNull(batteryLevel?.let { "batteryLevel" to it }).toTypedArray(),
      *listOfNotNull(batteryTemperatureCelsius?.let { "batteryTemperatureCelsius" to it }).toTypedArray(),
      "currentActivityType" to currentActivityType?.value,
      *listOfNotNull(currentPartyId?.let { "currentPartyId" to it }).toTypedArray(),
      "eventSource" to eventSource,
      *listOfNotNull(exceptionMessage?.let { "exceptionMessage" to it }).toTypedArray(),
      "executionTimeMilliseconds" to executionTimeMilliseconds,
      "hasNetworkConnection" to hasNetworkConnection,
      "isBatteryCharging" to isBatteryCharging,
      "isConnectedToSessionStream" to isConnectedToSessionStream,
      "isOwnerOfCurrentSpace" to isOwnerOfCurrentSpace,
      *listOfNotNull(lastButtonPressed?.let { "lastButtonPressed" to it }).toTypedArray(),
      *listOfNotNull(numDistinctUsersInSpaceInstance?.let { "numDistinctUsersInSpaceInstance" to it }).toTypedArray(),
      *listOfNotNull(numFriendsInSpaceInstance?.let { "numFriendsInSpaceInstance" to it }).toTypedArray(),
      *listOfNotNull(numParticipantsInCurrentParty?.let { "numParticipantsInCurrentParty" to it }).toTypedArray(),
      *listOfNotNull(numUnreadConversations?.let { "numUnreadConversations" to it }).toTypedArray(),
      *listOfNotNull(numUnreadMessages?.let { "numUnreadMessages" to it }).toTypedArray(),
      "screenInstanceId" to screenInstanceId,
      "screenName" to screenName,
      *listOfNotNull(spaceInstanceId?.let { "spaceInstanceId" to it }).toTypedArray(),
      *listOfNotNull(spaceMapId?.let { "spaceMapId" to it }).toTypedArray(),
      *listOfNotNull(spaceName?.let { "spaceName" to it }).toTypedArray(),
      "spaceType" to spaceType?.value,
      "succeeded" to succeeded,
      *listOfNotNull(thermalState?.let { "thermalState" to it.value }).toTypedArray(),
      "timeSinceAppStartedMilliseconds" to timeSinceAppStartedMilliseconds,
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
     * The string value, not the enum name, is what gets sent, so EXTERNAL_GAME goes out as
     * "externalGame". Changing a value changes the recorded data.
     */
    YOUTUBE("youtube"),
    EXTERNAL_GAME("externalGame"),
    PHOTOBOOTH("photobooth"),
  }

  /**
   * The space type (e.g. open, club, game)
   */
  @Suppress("unused")
  enum class SpaceType(val value: String) {
    /**
     * Only the value string goes into eventProperties; a null SpaceType still leaves a "spaceType"
     * key holding null.
     */
    OPEN("open"),
    HOME("home"),
    GAME("game"),
    CLUB("club"),
  }

  /**
   * Device temperature level. Apps should use this information to reduce their resource consumption
   * to prevent further heating
   */
  @Suppress("unused")
  enum class ThermalState(val value: String) {
    /**
     * NOMINAL is the constructor default, so unless a caller passes null, "thermalState" is always
     * sent, as "nominal" when no state is given.
     */
    NOMINAL("nominal"),
    FAIR("fair"),
    SERIOUS("serious"),
    CRITICAL("critical"),
  }
}
