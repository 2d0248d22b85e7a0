/*
 * Drops every prospect whose id is in the given id list and keeps the rest in their original
 * order.
 */
package live.bunch.repository.friend

import live.bunch.model.FriendProspect
import live.bunch.model.FriendProspectId

internal class ExcludeInvitedProspects(
    private val friendProspects: List<FriendProspectId>
) : (List<FriendProspect>) -> List<FriendProspect> {
    override fun invoke(existingProspects: List<FriendProspect>): List<FriendProspect> {
        return existingProspects.filterNot {
            // This is a linear search of the id list for each prospect.
            friendProspects.contains(it.friendProspectId)
        }
    }
}
