/*
 * Merges cached pending invitations with new ones by plain concatenation, cache first, keeping any
 * duplicates.
 */
package live.bunch.repository.clubs

import live.bunch.model.clubs.ClubInvitation

internal class PendingInvitationsCacheCombiner :
    suspend (List<ClubInvitation>, List<ClubInvitation>) -> List<ClubInvitation> {
    override suspend fun invoke(cache: List<ClubInvitation>, items: List<ClubInvitation>) = cache + items
}
