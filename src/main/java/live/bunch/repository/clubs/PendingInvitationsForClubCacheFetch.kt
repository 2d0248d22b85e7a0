/*
 * Builds one combined list of the pending invitations to a single club from every list the API
 * flow emits.
 */
package live.bunch.repository.clubs

import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.runningReduce
import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubInvitation

internal class PendingInvitationsForClubCacheFetch(
    private val repository: ClubsRepositoryImpl,
    private val clubId: ClubId) {
    /**
     * runningReduce emits running concatenations, so last gives the full list; an empty flow makes
     * last throw NoSuchElementException.
     */
    suspend operator fun invoke() = repository.clubApi
        .listInvitationsToClub(clubId).runningReduce { accumulated, value -> accumulated + value }.last()
}
