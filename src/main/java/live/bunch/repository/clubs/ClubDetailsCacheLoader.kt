/*
 * Fetches the given club's details through the repository's club API and runs the response through
 * requireSuccess before reading its result.
 */
package live.bunch.repository.clubs

import live.bunch.model.clubs.ClubDetails
import live.bunch.model.clubs.ClubId
import live.bunch.network.requireSuccess

internal class ClubDetailsCacheLoader(
    private val repository: ClubsRepositoryImpl,
    private val clubId: ClubId
) {

    suspend operator fun invoke(): ClubDetails =
        repository.clubApi.getClubDetails(clubId).requireSuccess().result
}
