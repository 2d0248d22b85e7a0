/*
 * Gives friend details a descending order by friendship start, so sorting a list puts the newest
 * friendships first.
 */
package live.bunch.viewmodel.activity.friends

import live.bunch.model.friend.FriendDetails

/**
 * Orders friends by friendship start timestamp, latest first.
 */
class FriendStartDescendingComparator : Comparator<FriendDetails> {
    /**
     * Swapping the arguments reverses compareValues, so a larger duration sorts earlier, and equal
     * durations return zero.
     */
    override fun compare(first: FriendDetails, second: FriendDetails) =
        compareValues(second.friendshipStartTimestamp.duration, first.friendshipStartTimestamp.duration)
}
