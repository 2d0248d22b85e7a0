/*
 * Feeds a collector the club details for a space: the repository's club details flow when the
 * space has a club id, otherwise a single null.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import live.bunch.model.clubs.ClubDetails
import live.bunch.model.space.Space

suspend fun emitClubDetailsOf(
    collector: FlowCollector<ClubDetails?>,
    it: Space,
    coordinator: SpaceUnityUpdatesCoordinatorImpl,
) =
    collector.emitAll(
        it.spaceDetails.clubId?.let {
            coordinator.clubsRepository.clubDetails(it)
        } ?: flowOf(null),
    )
