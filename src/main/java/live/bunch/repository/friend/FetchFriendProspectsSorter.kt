/*
 * Returns a new list of prospects in ascending id order; the sort is stable, so equal ids keep
 * their input order.
 */
package live.bunch.repository.friend

import live.bunch.model.FriendProspect

internal object FetchFriendProspectsSorter : (List<FriendProspect>) -> List<FriendProspect> {
    override fun invoke(friendProspects: List<FriendProspect>): List<FriendProspect> {
        return friendProspects.sortedWith(FetchedFriendProspectIdComparator())
    }
}
