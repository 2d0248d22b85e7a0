/*
 * Sends analytics events when the party overlay opens and is dismissed. On dismissal it reports
 * the time measured since the latest open, in whole milliseconds. Opening creates the timer and
 * dismissing reads it, so the calls are expected in that order.
 */
package live.bunch.repository.metrics

import amplitude.ampli.PartyOverlayDismissed
import amplitude.ampli.PartyOverlayOpened
import live.bunch.metrics.MetricsTracker
import live.bunch.repository.performance.TimeAccumulator
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import kotlin.time.TimeSource

class PartyOverlayTrackerImpl(override val scope: Scope) : PartyOverlayTracker, KoinScopeComponent {
    private val metricsTracker: MetricsTracker by inject()
    private val timeSource: TimeSource by inject()

    /**
     * Replaced on every open and never cleared, so a dismissal with no new open reads the previous
     * timer.
     */
    private var overlayOpenedAccumulator: TimeAccumulator? = null

    override fun onPartyOverlayOpened() {
        val accumulator = TimeAccumulator(timeSource)
        overlayOpenedAccumulator = accumulator

        accumulator.accumulate = true

        metricsTracker.track(PartyOverlayOpened())
    }

    override fun onPartyOverlayDismissed() {
        val accumulator = overlayOpenedAccumulator
        // -1 when the overlay was never opened
        metricsTracker.track(
            PartyOverlayDismissed(
                if (accumulator != null) accumulator.totalTime.inWholeMilliseconds.toInt() else -1
            )
        )
    }
}
