/*
 * Orders friend prospects by the natural order of their id values, ascending, the same as
 * FetchedFriendProspectIdComparator.
 */
package live.bunch.repository.friend

import live.bunch.model.FriendProspect

internal class FriendProspectIdComparator : Comparator<FriendProspect> {
    override fun compare(o1: FriendProspect, o2: FriendProspect): Int {
        return compareValues(o1.friendProspectId.value, o2.friendProspectId.value)
    }
}
