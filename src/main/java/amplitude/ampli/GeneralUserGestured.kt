package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

/**
  A user interaction event


  Properties:
    * eventSource: Source of the event. Defaults to metricsEventSource().
    * gestureType: Type of gesture.
    * isBatteryCharging: Whether the client device battery is charging. Defaults to false.
    * screenName: Name of the screen where the event occurred.
    * timeSinceAppStartedMilliseconds: Milliseconds since the app started. Defaults to -1.
    * trackingSource: Which system/library event was triggered by. Defaults to metricsTrackingSource().
    * batteryLevel: Percentage of battery. Defaults to -1.
    * batteryTemperatureCelsius: Celsius temperature of the device battery. Defaults to -1.
    * currentActivityType: Current activity. One of youtube, externalGame, photobooth. Always sent, null when absent.
    * numUnreadConversations: Number of unread conversations.
    * numUnreadMessages: Number of unread messages.
    * thermalState: Thermal state of the device, one of nominal, fair, serious, critical.
    * timeSinceUiStartedMilliseconds: Milliseconds since the app UI started. Defaults to -1.
*/
class GeneralUserGestured(
      eventSource: String = metricsEventSource(),
      gestureType: String,
      isBatteryCharging: Boolean = false,
      screenName: String,
      timeSinceAppStartedMilliseconds: Int = -1,
      trackingSource: String = metricsTrackingSource(),
          batteryLevel: Double? = -1.0,
          batteryTemperatureCelsius: Double? = -1.0,
          currentActivityType: GeneralUserGestured.CurrentActivityType? = null,
          numUnreadConversations: Int? = -1,
          numUnreadMessages: Int? = -1,
          thermalState: GeneralUserGestured.ThermalState? = GeneralUserGestured.ThermalState.NOMINAL,
          timeSinceUiStartedMilliseconds: Int? = -1    ) : BaseEvent() {

    /**
     * The keys and null handling are the same as in GeneralScreenNavigatedTo for the properties
     * the two events share. Keep them aligned so the same property reads the same across both
     * event types.
     */
    init {
            eventType = "generalUserGestured"
            eventProperties = mutableMapOf<String, Any?>().apply {
            batteryLevel?.let {  put("batteryLevel", it) }
            batteryTemperatureCelsius?.let {  put("batteryTemperatureCelsius", it) }
            // Always put, so a missing activity is sent as an explicit null and not omitted.
            put("currentActivityType", currentActivityType?.value)
            eventSource.let {  put("eventSource", it) }
            gestureType.let {  put("gestureType", it) }
            isBatteryCharging.let {  put("isBatteryCharging", it) }
            numUnreadConversations?.let {  put("numUnreadConversations", it) }
            numUnreadMessages?.let {  put("numUnreadMessages", it) }
            screenName.let {  put("screenName", it) }
            // Omitted only when a caller passes null; otherwise the default NOMINAL is sent as
            // "nominal".
            thermalState?.let { put("thermalState", it.value) }
            timeSinceAppStartedMilliseconds.let {  put("timeSinceAppStartedMilliseconds", it) }
            // The key uses "UI" in capitals, unlike the parameter name; the key string is what
            // gets recorded.
            timeSinceUiStartedMilliseconds?.let {  put("timeSinceUIStartedMilliseconds", it) }
                trackingSource.let {  put("trackingSource", it) }
                    }
    }

    /**
     * The value strings, not the enum names, are written into the property map.
     */
    enum class CurrentActivityType(val value: String) {
        YOUTUBE("youtube"),

        EXTERNAL_GAME("externalGame"),

        PHOTOBOOTH("photobooth"),

    }


    enum class ThermalState(val value: String) {
        NOMINAL("nominal"),
    
        FAIR("fair"),
    
        SERIOUS("serious"),
    
        CRITICAL("critical"),
        
    }


}
