/*
 * Builds one analytics event for the end of a party activity. The constructor requires the
 * activity's duration and type, accepts optional game, viewing and space details plus defaulted
 * device context, sets the event type string and fills the inherited property map. Nested enums
 * give the strings stored for space type, thermal state, and the ended and current activity types.
 */
package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

class PartiesActivityEnded private constructor() : BaseEvent() {

  /**
   * activityDurationMilliseconds and endedActivityType are required. The three numDistinct counts
   * default to null, so by default their keys are left out. spaceMapId and spaceName default to
   * non-null strings, so their keys are present unless null is passed.
   */
  @Suppress("NAME_SHADOWING")
  constructor(
    activityDurationMilliseconds: Int,
    endedActivityType: EndedActivityType,
    eventSource: String = metricsEventSource(),
    isBatteryCharging: Boolean = false,
    timeSinceAppStartedMilliseconds: Int = -1,
    trackingSource: String = metricsTrackingSource(),
    batteryLevel: Double? = -1.0,
    batteryTemperatureCelsius: Double? = -1.0,
    currentActivityType: CurrentActivityType? = null,
    gameKey: Any? = null,
    numDistinctGamesPlayed: Int? = null,
    numDistinctYouTubeVideosSignificantlyWatched: Int? = null,
    numDistinctYouTubeVideosWatched: Int? = null,
    spaceMapId: String? = "",
    spaceName: String? = "",
    spaceType: SpaceType? = null,
    thermalState: ThermalState? = ThermalState.NOMINAL,
    timeSinceUiStartedMilliseconds: Int? = -1,
  ) : this() {
    this.eventType = "partiesActivityEnded"
    // gameKey is typed Any?, so whatever object the caller passes is stored unchanged under
    // gameKey. currentActivityType and spaceType are always keyed, mapping null to a null value.
    // Every listOfNotNull spread drops its key on null. The map uses insertion order, and no key
    // repeats, so no entry overwrites another.
    this.eventProperties = mutableMapOf("activityDurationMilliseconds" to activityDurationMilliseconds,
                                        *listOfNotNull(batteryLevel?.let { "batteryLevel" to it }).toTypedArray<Pair<String, Any?>>(),
                                        *listOfNotNull(batteryTemperatureCelsius?.let { "batteryTemperatureCelsius" to it }).toTypedArray<Pair<String, Any?>>(),
                                        "currentActivityType" to currentActivityType?.value,
                                        "endedActivityType" to endedActivityType.value, "eventSource" to eventSource,
                                        *listOfNotNull(gameKey?.let { "gameKey" to it }).toTypedArray<Pair<String, Any?>>(),
                                        "isBatteryCharging" to isBatteryCharging,
                                        *listOfNotNull(numDistinctGamesPlayed?.let { "numDistinctGamesPlayed" to it }).toTypedArray<Pair<String, Any?>>(),
                                        *listOfNotNull(numDistinctYouTubeVideosSignificantlyWatched?.let { "numDistinctYouTubeVideosSignificantlyWatched" to it }).toTypedArray<Pair<String, Any?>>(),
                                        *listOfNotNull(numDistinctYouTubeVideosWatched?.let { "numDistinctYouTubeVideosWatched" to it }).toTypedArray<Pair<String, Any?>>(),
                                        *listOfNotNull(spaceMapId?.let { "spaceMapId" to it }).toTypedArray<Pair<String, Any?>>(),
                                        *listOfNotNull(spaceName?.let { "spaceName" to it }).toTypedArray<Pair<String, Any?>>(),
                                        "spaceType" to spaceType?.value,
                                        *listOfNotNull(thermalState?.let { "thermalState" to it.value }).toTypedArray<Pair<String, Any?>>(),
                                        "timeSinceAppStartedMilliseconds" to timeSinceAppStartedMilliseconds,
                                        *listOfNotNull(timeSinceUiStartedMilliseconds?.let { "timeSinceUIStartedMilliseconds" to it }).toTypedArray<Pair<String, Any?>>(),
                                        "trackingSource" to trackingSource)
  }

  /**
   * Only value is stored, so SpaceType.CLUB is sent as "club".
   */
  public enum class SpaceType(
    public val value: String,
  ) {
    OPEN("open"),
    HOME("home"),
    GAME("game"),
    CLUB("club"),
  }

  public enum class ThermalState(
    public val value: String,
  ) {
    NOMINAL("nominal"),
    FAIR("fair"),
    SERIOUS("serious"),
    CRITICAL("critical"),
  }

  /**
   * EndedActivityType has the same three strings as CurrentActivityType but is a separate type, so
   * one cannot be passed where the other is expected.
   */
  public enum class EndedActivityType(
    public val value: String,
  ) {
    YOUTUBE("youtube"),
    EXTERNAL_GAME("externalGame"),
    PHOTOBOOTH("photobooth"),
  }

  public enum class CurrentActivityType(
    public val value: String,
  ) {
    YOUTUBE("youtube"),
    EXTERNAL_GAME("externalGame"),
    PHOTOBOOTH("photobooth"),
  }
}
