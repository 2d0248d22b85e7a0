/*
 * Suspending function object that bundles friends, games and settings chunks into a Triple,
 * keeping argument order so callers destructure them positionally.
 */
package live.bunch.repository.metrics

import live.bunch.repository.metrics.IdentifyingMetricsCoordinator.FriendsChunk
import live.bunch.repository.metrics.IdentifyingMetricsCoordinator.GamesChunk
import live.bunch.repository.metrics.IdentifyingMetricsCoordinator.SettingsChunk

internal object IdentifyingMetricsCoordinatorIdentify2 : suspend (FriendsChunk, GamesChunk,
    SettingsChunk) -> Triple<FriendsChunk, GamesChunk, SettingsChunk> {
  /**
   * Only tuples its inputs; waiting for all three values is left to whatever invokes this
   * function.
   */
  override suspend fun invoke(
    friendsChunk: FriendsChunk,
    gamesChunk: GamesChunk,
    settingsChunk: SettingsChunk,
  ): Triple<FriendsChunk, GamesChunk, SettingsChunk> = Triple(friendsChunk, gamesChunk,
      settingsChunk)
}
