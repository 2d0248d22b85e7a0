/*
 * Builds one analytics event for a tapped push notification. The constructor requires a PushType,
 * defaults the device and session context, sets the event type string and fills the inherited
 * property map. Nested enums give the strings stored for push type, thermal state and current
 * activity. Arguments are looked up only through their enum value fields.
 */
package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

/**
 * The private no-argument constructor is the delegation target of the public constructor, so
 * callers can build this event only with a push type.
 */
class NotificationsPushTapped private constructor() : BaseEvent() {

  /**
   * pushType is the only required argument. For example, a call passing just PushType.CHAT yields
   * pushType "chat", timeSinceAppStartedMilliseconds -1, batteryLevel -1.0 and thermalState
   * "nominal" in the map.
   */
  @Suppress("NAME_SHADOWING")
  constructor(
    eventSource: String = metricsEventSource(),
    isBatteryCharging: Boolean = false,
    pushType: PushType,
    timeSinceAppStartedMilliseconds: Int = -1,
    trackingSource: String = metricsTrackingSource(),
    batteryLevel: Double? = -1.0,
    batteryTemperatureCelsius: Double? = -1.0,
    currentActivityType: CurrentActivityType? = null,
    numUnreadConversations: Int? = -1,
    numUnreadMessages: Int? = -1,
    pushNotificationId: String? = null,
    thermalState: ThermalState? = ThermalState.NOMINAL,
    timeSinceUiStartedMilliseconds: Int? = -1,
  ) : this() {
    this.eventType = "notificationsPushTapped"
    // The map has no accountType key and starts with the optional entries. Each listOfNotNull
    // spread adds its key only for a non-null argument, while currentActivityType is always
    // present, possibly with a null value. The timeSinceUIStartedMilliseconds key keeps its
    // uppercase UI regardless of the parameter's spelling.
    this.eventProperties = mutableMapOf(*listOfNotNull(batteryLevel?.let { "batteryLevel" to it }).toTypedArray<Pair<String, Any?>>(),
                                        *listOfNotNull(batteryTemperatureCelsius?.let { "batteryTemperatureCelsius" to it }).toTypedArray<Pair<String, Any?>>(),
                                        "currentActivityType" to currentActivityType?.value,
                                        "eventSource" to eventSource, "isBatteryCharging" to isBatteryCharging,
                                        *listOfNotNull(numUnreadConversations?.let { "numUnreadConversations" to it }).toTypedArray<Pair<String, Any?>>(),
                                        *listOfNotNull(numUnreadMessages?.let { "numUnreadMessages" to it }).toTypedArray<Pair<String, Any?>>(),
                                        *listOfNotNull(pushNotificationId?.let { "pushNotificationId" to it }).toTypedArray<Pair<String, Any?>>(),
                                        "pushType" to pushType.value,
                                        *listOfNotNull(thermalState?.let { "thermalState" to it.value }).toTypedArray<Pair<String, Any?>>(),
                                        "timeSinceAppStartedMilliseconds" to timeSinceAppStartedMilliseconds,
                                        *listOfNotNull(timeSinceUiStartedMilliseconds?.let { "timeSinceUIStartedMilliseconds" to it }).toTypedArray<Pair<String, Any?>>(),
                                        "trackingSource" to trackingSource)
  }

  /**
   * The map receives value rather than the constant name, so FRIEND_REQUEST_RECEIVED is sent as
   * friendRequestReceived. The order of constants affects only ordinal, not what is sent.
   */
  public enum class PushType(
    public val value: String,
  ) {
    FRIEND_REQUEST_RECEIVED("friendRequestReceived"),
    UNRECOGNIZED("unrecognized"),
    FRIEND_REQUEST_ACCEPTED("friendRequestAccepted"),
    PARTY_KNOCKED("partyKnocked"),
    PARTY_KNOCK_ACCEPTED("partyKnockAccepted"),
    INVITED_TO_PARTY("invitedToParty"),
    PARTY_LOCKED("partyLocked"),
    PARTY_JOINED("partyJoined"),
    FRIEND_CAME_ONLINE("friendCameOnline"),
    INVITED_TO_SPACE_INSTANCE("invitedToSpaceInstance"),
    KICKED_FROM_SPACE_INSTANCE("kickedFromSpaceInstance"),
    FRIEND_JOINED_SPACE_INSTANCE("friendJoinedSpaceInstance"),
    JOINED_SPACE_INSTANCE_WITH_FRIENDS("joinedSpaceInstanceWithFriends"),
    CHAT("chat"),
    GROUP_CHAT("groupChat"),
    INVITED_TO_CLUB("invitedToClub"),
    CLUB_ACTIVITY("clubActivity"),
    CLUB_ROLE_CHANGED("clubRoleChanged"),
    CLUB_CHAT("clubChat"),
    NEW_PROSPECT_MATCHED("newProspectMatched"),
    UPLOADED_PROSPECT_MATCHED("uploadedProspectMatched"),
  }

  /**
   * These enums are nested in this class, so they are distinct types from same-named enums in
   * other events, and a constant from one event cannot be passed to another's constructor.
   */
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
