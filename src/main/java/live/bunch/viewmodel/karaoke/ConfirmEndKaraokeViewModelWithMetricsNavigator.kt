/*
 * Records a forward navigation to ConfirmEndKaraoke, then delegates and returns the wrapped
 * navigator's result unchanged, including null.
 */
package live.bunch.viewmodel.karaoke

import live.bunch.metrics.ForwardNavigationTracker

class ConfirmEndKaraokeViewModelWithMetricsNavigator(
    private val original: ConfirmEndKaraokeViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : ConfirmEndKaraokeViewModel.Navigator {
    override suspend fun navigateToConfirmEndKaraoke(): Boolean? {
        forwardNavigationTracker.navigatingTo("ConfirmEndKaraoke")
        return original.navigateToConfirmEndKaraoke()
    }
}
