/*
 * Reuses the YouTube bottom card behaviour unchanged for karaoke, adding only the metrics-name
 * provider interface.
 */
package live.bunch.viewmodel.party

import live.bunch.viewmodel.notifications.MetricsFriendlyNameProvider

import org.koin.core.scope.Scope

internal class KaraokeBottomCardViewModelImpl(
  scope: Scope,
  onSwipeDown: () -> Unit
) : YouTubeBottomCardViewModelImpl(scope, onSwipeDown), MetricsFriendlyNameProvider {
    override val metricsFriendlyName = "KaraokeBottomCardViewModel"
}
