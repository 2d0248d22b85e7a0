package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

/**
 * Built only through the public constructor, so eventType and eventProperties are always set on an
 * instance.
 */
class SystemActionStalling private constructor() : BaseEvent() {

  /**
   * Event triggered when an system internal action is still not executed after a certain time span
   *
   * @param actionName Name of the action that hasn't been processed yet
   * @param durationSinceActionStartedMilliseconds Time passed since action started
   * @param eventSource More context regarding the event source
   * @param hasNetworkConnection Does the user have WiFi or cellular connection
   * @param isConnectedToSessionStream Is connected to session stream
   * @param timeSinceAppStartedMilliseconds Time elapsed from application launch to the moment of
   * the event in milliseconds
   * @param trackingSource Origin of the tracking event
   * @param currentActivityType What the user is currently mostly doing (e.g. streaming, participating
   * in activity)
   * @param currentPartyId The party id the user is currently logged into
   * @param numParticipantsInCurrentParty Number of participants in the user's current party
   * @param numUnreadConversations Number of users the user has unread conversations with
   * @param numUnreadMessages Number of unread messages from other participants
   * @param spaceInstanceId ID of the current space instance
   * @param thermalState Device temperature level. Apps should use this information to reduce their
   * resource consumption to prevent further heating
   * @param timeSinceUiStartedMilliseconds Time elapsed from when the ui is started (e.g. splash
   * screen shown) to the moment of the event in milliseconds
   */
  constructor(
    actionName: String,
    durationSinceActionStartedMilliseconds: Int,
    eventSource: String = metricsEventSource(),
    hasNetworkConnection: Boolean = false,
    isConnectedToSessionStream: Boolean = false,
    timeSinceAppStartedMilliseconds: Int = -1,
    trackingSource: String = metricsTrackingSource(),
    currentActivityType: CurrentActivityType? = null,
    currentPartyId: String? = "",
    numParticipantsInCurrentParty: Int? = -1,
    numUnreadConversations: Int? = -1,
    numUnreadMessages: Int? = -1,
    spaceInstanceId: String? = "",
    thermalState: ThermalState? = ThermalState.NOMINAL,
    timeSinceUiStartedMilliseconds: Int? = -1
  ) : this() {
    // The event name string identifies this event downstream; changing it starts a separate event
    // rather than updating this one.
    this.eventType = "systemActionStalling"
    // A null optional argument omits its key, but the -1 and empty-string defaults are sent as
    // values. "currentActivityType" is always present, with null when none is given. The UI timing
    // key is spelled "timeSinceUIStartedMilliseconds".
    this.eventProperties = mutableMapOf(
      "actionName" to actionName,
      "currentActivityType" to currentActivityType?.value,
      *listOfNotNull(currentPartyId?.let { "currentPartyId" to it }).toTypedArray(),
      "durationSinceActionStartedMilliseconds" to durationSinceActionStartedMilliseconds,
      "eventSource" to eventSource,
      "hasNetworkConnection" to hasNetworkConnection,
      "isConnectedToSessionStream" to isConnectedToSessionStream,
      *listOfNotNull(numParticipantsInCurrentParty?.let { "numParticipantsInCurrentParty" to it }).toTypedArray(),
      *listOfNotNull(numUnreadConversations?.let { "numUnreadConversations" to it }).toTypedArray(),
      *listOfNotNull(numUnreadMessages?.let { "numUnreadMessages" to it }).toTypedArray(),
      *listOfNotNull(spaceInstanceId?.let { "spaceInstanceId" to it }).toTypedArray(),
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
     * These enums are nested per event class, so this CurrentActivityType is a separate type from
     * the one in SystemActionProcessed, even though the values are the same.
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
     * NOMINAL is the default argument, so this property is omitted only when null is passed
     * explicitly.
     */
    NOMINAL("nominal"),
    FAIR("fair"),
    SERIOUS("serious"),
    CRITICAL("critical"),
  }
}
