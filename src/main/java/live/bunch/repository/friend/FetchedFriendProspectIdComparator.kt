/*
 * Orders friend prospects by the natural order of their id values, so sorting yields ascending
 * ids.
 */
package live.bunch.repository.friend

import live.bunch.model.FriendProspect

internal class FetchedFriendProspectIdComparator : Comparator<FriendProspect> {
    override fun compare(o1: FriendProspect, o2: FriendProspect): Int {
        return compareValues(o1.friendProspectId.value, o2.friendProspectId.value)
    }
}
