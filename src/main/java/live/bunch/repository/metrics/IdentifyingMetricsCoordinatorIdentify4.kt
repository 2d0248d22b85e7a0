/*
 * Suspending function object that bundles party, parental controls and clubs chunks into a Triple,
 * in argument order, for positional destructuring by callers.
 */
package live.bunch.repository.metrics

import live.bunch.repository.metrics.IdentifyingMetricsCoordinator.ClubsChunk
import live.bunch.repository.metrics.IdentifyingMetricsCoordinator.ParentalControlsChunk
import live.bunch.repository.metrics.IdentifyingMetricsCoordinator.PartyChunk

internal object IdentifyingMetricsCoordinatorIdentify4 : suspend (PartyChunk, ParentalControlsChunk,
    ClubsChunk) -> Triple<PartyChunk, ParentalControlsChunk, ClubsChunk> {
  /**
   * Performs no checks or copies; the Triple holds the same chunk instances it received.
   */
  override suspend fun invoke(
    partyChunk: PartyChunk,
    parentalControlsChunk: ParentalControlsChunk,
    clubsChunk: ClubsChunk,
  ): Triple<PartyChunk, ParentalControlsChunk, ClubsChunk> = Triple(partyChunk,
      parentalControlsChunk, clubsChunk)
}
