/*
 * Measures the time from a navigation being triggered to its screen being initialized and reports
 * it as an event. onNavigationTriggering hands out increasing ids and stores a time mark for each
 * one. onScreenInitialized takes the mark back out by id and tracks the elapsed milliseconds.
 */
package live.bunch.metrics

import amplitude.ampli.PerformanceNavigationCompleted
import kotlin.time.DurationUnit
import kotlin.time.TimeMark
import kotlin.time.TimeSource

class NavigationPerformanceTracker(
    private val metricsTracker: MetricsTracker,
    private val clock: TimeSource,
) {

    private var nextNavigationId = NavigationId(0)

    private val navigationMarks: MutableMap<NavigationId, TimeMark> = mutableMapOf()

    fun onNavigationTriggering(): NavigationId {
        val m = clock.markNow()

        val result = nextNavigationId

        nextNavigationId = nextNavigationId.inc()
        navigationMarks[result] = m

        return result
    }

    fun onScreenInitialized(metadata: ScreenMetadata, navigationId: NavigationId) {
        // Removing the mark means each id is reported at most once, and an unknown id or an id
        // that was already used returns silently.
        val screenInitializationMark = navigationMarks.remove(navigationId) ?: return

        val elapsedTime = screenInitializationMark.elapsedNow()
        metricsTracker.track(
            PerformanceNavigationCompleted(
                screenName = metadata.screenName,
                timeToScreenInitializedMilliseconds = elapsedTime.toInt(DurationUnit.MILLISECONDS),
                navigationId = navigationId.id,
            ),
        )
    }

    constructor(metricsTracker: MetricsTracker): this(metricsTracker, TimeSource.Monotonic)
}
