package live.bunch.metrics

/**
 * Part of [MetricsTracker] event payload - metadata that helps to identify object or group of objects
 *
 */
data class ScreenMetadata(

    /**
     * Persistent id of the object
     */
    val instanceId: Int,

    /**
     * Metrics friendly interface name of the object
     */
    val metricsFriendlyInterfaceName: String,

    /**
     * Screen name that can be any string that correlates with the current screen and that is more
     * human friendly
     */
    val screenName: String
)
