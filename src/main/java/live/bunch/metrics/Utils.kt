package live.bunch.metrics

/**
 * Fixed source labels attached to metrics events.
 */
fun metricsEventSource() = "app"

fun metricsTrackingSource() = "client"
