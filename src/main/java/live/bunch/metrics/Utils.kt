package live.bunch.metrics

import live.bunch.model.status.ProfileActivityUpdate

/**
 * Fixed source labels attached to metrics events.
 */
fun metricsEventSource() = "app"

fun metricsTrackingSource() = "client"

/**
 * The profile activities a profile shows, as the names metrics events take: "weather" and "music";
 * none for a null update.
 */
fun ProfileActivityUpdate?.toMetricsActivities(): Array<String> =
    listOfNotNull(
        this?.weather?.let { "weather" },
        this?.song?.let { "music" },
    ).toTypedArray()
