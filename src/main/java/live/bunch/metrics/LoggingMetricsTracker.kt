/*
 * Wraps a MetricsTracker so that each identify and track call is logged at info level, with the
 * user id and traits or the event type and properties, and then passed on to the wrapped tracker.
 */
package live.bunch.metrics

import amplitude.ampli.BaseEvent

import co.touchlab.kermit.Logger

class LoggingMetricsTracker(
    private val wrapped: MetricsTracker,
) : MetricsTracker {
    private val logger = Logger.withTag("Metrics Tracker")

    override fun identify(userId: String?, newTraits: Map<String, Any?>) {
        logger.i { "identify: $userId $newTraits" }
        wrapped.identify(userId, newTraits)
    }

    override fun track(event: BaseEvent) {
        logger.i { "track: ${event.eventType} ${event.eventProperties}" }
        wrapped.track(event)
    }
}

fun MetricsTracker.logging(): MetricsTracker = LoggingMetricsTracker(this)
