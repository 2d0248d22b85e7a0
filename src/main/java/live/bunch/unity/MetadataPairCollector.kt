/*
 * Sends a space's name, emoji and color through the coordinator's update executor, choosing them
 * from each emitted pair of space details and optional club details.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ColorHex
import live.bunch.model.clubs.ClubDetails
import live.bunch.model.space.SpaceDetails
import live.bunch.model.space.SpaceType
import live.bunch.network.requireSuccess

internal class MetadataPairCollector(
    private val coordinator: SpaceUnityUpdatesCoordinatorImpl,
) : FlowCollector<Pair<SpaceDetails, ClubDetails?>> {

    override suspend fun emit(value: Pair<SpaceDetails, ClubDetails?>) {
        val (spaceDetails, clubDetails) = value
        coordinator.spaceUnityUpdatesExecutor.executeAsync {

            // The defaults are the space's own raw name with no emoji and no color.
            var name = spaceDetails.name.rawValue
            var emoji: String? = null
            var colorHex: ColorHex? = null

            // Club values apply only when all three conditions hold, so a club space whose club
            // details are still null keeps its own name.
            if (spaceDetails.spaceType == SpaceType.CLUB && spaceDetails.clubId != null && clubDetails != null) {
                name = clubDetails.profile.name
                emoji = clubDetails.profile.icon.emoji
                colorHex = clubDetails.profile.icon.color
            }

            coordinator.unityNavigationCoordinator.space.updateSpaceMetadata(name, emoji, colorHex)
                .requireSuccess()
        }
    }
}
