/*
 * Streams the active member count of the space's club into the collector, or a single 0 when no
 * club id can be read.
 */
package live.bunch.repository.metrics

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import live.bunch.model.space.Space

internal suspend fun clubMembersCountFlatMap(
  tracker: SpacePartyStatusTrackerImpl,
  collector: kotlinx.coroutines.flow.FlowCollector<Int>,
  space: Space?,
) {
  val clubId = space?.spaceDetails?.clubId
  val flow = if (clubId != null) {
    tracker.clubsRepository.activeClubMembers(clubId)
      .map { it.size }
  } else {
    flowOf(0)
  }
  // Suspends until the chosen flow completes, forwarding every count it emits.
  collector.emitAll(flow)
}
