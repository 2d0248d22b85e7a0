/*
 * Reports entering and leaving picture-in-picture mode, with the time spent in it given on exit.
 * start collects the app's PiP flag, drops repeated values, and routes true to onEnterPip and
 * false to onExitPip. The enter time mark is the only state shared between them.
 */
package live.bunch.metrics

import amplitude.ampli.PipPipEntered
import amplitude.ampli.PipPipExited
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import live.bunch.core.AppActiveStateProvider

class PictureInPictureStateTracker(
    private val appActiveStateProvider: AppActiveStateProvider,
    private val metricsTracker: MetricsTracker,
    private val scope: CoroutineScope,
    private val timeSource: TimeSource = TimeSource.Monotonic,
) {

    /**
     * Null whenever the app is not known to be in PiP.
     */
    private var enterPipTime: TimeMark? = null

    fun start() {
        scope.launch {
            appActiveStateProvider.isInPictureInPictureMode().distinctUntilChanged().collect { isInPip ->
                if (isInPip) {
                    onEnterPip()
                } else {
                    onExitPip()
                }
            }
        }
    }

    @VisibleForTesting
    internal fun onEnterPip() {
        enterPipTime = timeSource.markNow()
        metricsTracker.track(PipPipEntered())
    }

    @VisibleForTesting
    internal fun onExitPip() {
        // An exit with no recorded entry reports nothing, for example when the first value the
        // flow emits is false.
        val enterPipTime = this.enterPipTime ?: return
        metricsTracker.track(
            event = PipPipExited(
                timeSincePipEnteredMilliseconds = enterPipTime.elapsedNow().inWholeMilliseconds.toInt(),
            ),
        )
        // Cleared so that a later false without a new entry cannot report the same session again.
        this.enterPipTime = null
    }
}
