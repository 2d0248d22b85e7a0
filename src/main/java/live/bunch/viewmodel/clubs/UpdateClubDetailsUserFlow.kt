/*
 * Updates a club's profile through the clubs repository and, when the current space belongs to
 * that club, renames that space to the new profile name. The space rename runs only after a
 * successful club update. The club update's result is returned in every case, and the space
 * update's outcome is not reported. Both repositories are injected from the Koin scope passed in.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.first
import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubProfile
import live.bunch.model.space.SpaceName
import live.bunch.network.ApiResult
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.repository.space.SpaceRepository
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class UpdateClubDetailsUserFlow(override val scope: Scope) : KoinScopeComponent {

    private val clubRepository: ClubsRepository by inject()
    private val spaceRepository: SpaceRepository by inject()

    suspend fun updateClubDetails(clubId: ClubId, profile: ClubProfile): ApiResult<Unit> {
        val result = clubRepository.updateClubDetails(clubId, profile)
        if (!result.isSuccess) {
            return result
        }

        // Keep the current space's name in sync when it belongs to the updated club
        val currentSpace = spaceRepository.currentSpace.first()
        val currentClubId = currentSpace?.spaceDetails?.clubId
        // A missing space or missing details gives a null club id, which cannot equal the non-null
        // clubId, so the non-null assertions below hold.
        if (currentClubId != clubId) {
            return result
        }

        spaceRepository.updateSpaceInstanceDetails(
            currentSpace!!.spaceInstanceDetails.id,
            currentSpace.spaceDetails!!.copy(name = SpaceName(profile.name)),
        )
        return result
    }
}
