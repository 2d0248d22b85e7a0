/*
 * Suspending function object that pairs the favourite and installed game key sets into a
 * GamesChunk, favourites first.
 */
package live.bunch.repository.metrics

import live.bunch.model.GameKey
import live.bunch.repository.metrics.IdentifyingMetricsCoordinator.GamesChunk

internal object IdentifyingMetricsCoordinatorGames2 : suspend (Set<GameKey>, Set<GameKey>) -> GamesChunk {
  override suspend fun invoke(favouriteGames: Set<GameKey>, installedGames: Set<GameKey>): GamesChunk =
      GamesChunk(
      favouriteGames,
      installedGames,
  )
}
