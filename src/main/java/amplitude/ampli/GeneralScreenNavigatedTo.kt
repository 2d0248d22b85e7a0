package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

/**
  Navigated to a screen


  Properties:
    * eventSource: Source of the event. Defaults to metricsEventSource().
    * hasNetworkConnection: Whether the client device has a network connection. Defaults to false.
    * isBatteryCharging: Whether the client device battery is charging. Defaults to false.
    * isConnectedToSessionStream: Whether the client device is still connected to the session stream. Defaults to false.
    * isOwnerOfCurrentSpace: Whether the client is the owner of the current space. Defaults to false.
    * screenInstanceId: Instance ID of the screen, used to link events together.
    * screenName: Name of the screen.
    * timeSinceAppStartedMilliseconds: Milliseconds since the app started. Defaults to -1.
    * trackingSource: Which system/library event was triggered by. Defaults to metricsTrackingSource().
    * batteryLevel: Percentage of battery. Defaults to -1.
    * batteryTemperatureCelsius: Celsius temperature of the device battery. Defaults to -1.
    * currentActivityType: Current activity. One of youtube, externalGame, photobooth. Always sent, null when absent.
    * currentPartyId: The unique identifier for the current party.
    * lastButtonPressed: The last button that was pressed by the client.
    * numDistinctUsersInSpaceInstance: Number of distinct users in a space instance.
    * numFriendsInSpaceInstance: Number of friends of this user in a space instance.
    * numParticipantsInCurrentParty: Number of participants in the current party.
    * numUnreadConversations: Number of unread conversations.
    * numUnreadMessages: Number of unread messages.
    * previousScreenName: Name of the previous screen.
    * spaceInstanceId: Instance id of the current space
    * spaceMapId: Current Space map
    * spaceName: Name of the current space
    * spaceType: Type of space, one of open, home, game, club. Always sent, null when absent.
    * thermalState: Thermal state of the device, one of nominal, fair, serious, critical.
    * timeSinceUiStartedMilliseconds: Milliseconds since the app UI started. Defaults to -1.
*/
class GeneralScreenNavigatedTo(
      eventSource: String = metricsEventSource(),
      hasNetworkConnection: Boolean = false,
      isBatteryCharging: Boolean = false,
      isConnectedToSessionStream: Boolean = false,
      isOwnerOfCurrentSpace: Boolean = false,
      screenInstanceId: Int,
      screenName: String,
      timeSinceAppStartedMilliseconds: Int = -1,
      trackingSource: String = metricsTrackingSource(),
          batteryLevel: Double? = -1.0,
          batteryTemperatureCelsius: Double? = -1.0,
          currentActivityType: GeneralScreenNavigatedTo.CurrentActivityType? = null,
          currentPartyId: String? = "",
          lastButtonPressed: String? = null,
          numDistinctUsersInSpaceInstance: Int? = -1,
          numFriendsInSpaceInstance: Int? = -1,
          numParticipantsInCurrentParty: Int? = -1,
          numUnreadConversations: Int? = -1,
          numUnreadMessages: Int? = -1,
          previousScreenName: String? = null,
          spaceInstanceId: String? = "",
          spaceMapId: String? = "",
          spaceName: String? = "",
          spaceType: GeneralScreenNavigatedTo.SpaceType? = null,
          thermalState: GeneralScreenNavigatedTo.ThermalState? = GeneralScreenNavigatedTo.ThermalState.NOMINAL,
          timeSinceUiStartedMilliseconds: Int? = -1    ) : BaseEvent() {

    /**
     * Every property map is built once here, and the key strings are what the analytics backend
     * receives. Renaming a constructor parameter does not change them, but editing a key string
     * does.
     */
    init {
            eventType = "generalScreenNavigatedTo"
            eventProperties = mutableMapOf<String, Any?>().apply {
            batteryLevel?.let {  put("batteryLevel", it) }
            batteryTemperatureCelsius?.let {  put("batteryTemperatureCelsius", it) }
            // Put even when null, so "currentActivityType" is always present in the map; a missing
            // activity arrives as an explicit null rather than an absent key.
            put("currentActivityType", currentActivityType?.value)
            // Nullable properties are added only when non-null, so passing null drops the key. The
            // defaults ("" or -1) keep the key present unless a caller overrides them with null.
            currentPartyId?.let {  put("currentPartyId", it) }
            eventSource.let {  put("eventSource", it) }
            hasNetworkConnection.let {  put("hasNetworkConnection", it) }
            isBatteryCharging.let {  put("isBatteryCharging", it) }
            isConnectedToSessionStream.let {  put("isConnectedToSessionStream", it) }
            isOwnerOfCurrentSpace.let {  put("isOwnerOfCurrentSpace", it) }
            lastButtonPressed?.let {  put("lastButtonPressed", it) }
            numDistinctUsersInSpaceInstance?.let {  put("numDistinctUsersInSpaceInstance", it) }
            numFriendsInSpaceInstance?.let {  put("numFriendsInSpaceInstance", it) }
            numParticipantsInCurrentParty?.let {  put("numParticipantsInCurrentParty", it) }
            numUnreadConversations?.let {  put("numUnreadConversations", it) }
            numUnreadMessages?.let {  put("numUnreadMessages", it) }
            previousScreenName?.let {  put("previousScreenName", it) }
            screenInstanceId.let {  put("screenInstanceId", it) }
            screenName.let {  put("screenName", it) }
            spaceInstanceId?.let {  put("spaceInstanceId", it) }
            spaceMapId?.let {  put("spaceMapId", it) }
            spaceName?.let {  put("spaceName", it) }
            // Same as currentActivityType: the key is always written, with null when no space type
            // is given.
            put("spaceType", spaceType?.value)
            // The default is NOMINAL, so the key is sent unless a caller passes null explicitly.
            // The enum's wire string is stored, not its name.
            thermalState?.let { put("thermalState", it.value) }
            timeSinceAppStartedMilliseconds.let {  put("timeSinceAppStartedMilliseconds", it) }
            // The key spells "UI" in capitals while the parameter is
            // timeSinceUiStartedMilliseconds; keep the key as it is so existing data lines up.
            timeSinceUiStartedMilliseconds?.let {  put("timeSinceUIStartedMilliseconds", it) }
                trackingSource.let {  put("trackingSource", it) }
                    }
    }

    /**
     * The value strings are what is sent; for example, EXTERNAL_GAME goes out as "externalGame".
     * Changing an entry's value changes the data without any compile error.
     */
    enum class CurrentActivityType(val value: String) {
        YOUTUBE("youtube"),

        EXTERNAL_GAME("externalGame"),

        PHOTOBOOTH("photobooth"),

    }


    enum class SpaceType(val value: String) {
        OPEN("open"),

        HOME("home"),

        GAME("game"),

        CLUB("club"),

    }


    /**
     * Values run from "nominal" to "critical", and NOMINAL is the constructor default.
     */
    enum class ThermalState(val value: String) {
        NOMINAL("nominal"),
    
        FAIR("fair"),
    
        SERIOUS("serious"),
    
        CRITICAL("critical"),
        
    }


}
