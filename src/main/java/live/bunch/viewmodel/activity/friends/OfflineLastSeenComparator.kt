/*
 * Orders friends by last-seen time, newest first.
 */
package live.bunch.viewmodel.activity.friends

import live.bunch.model.Timestamp
import live.bunch.model.friend.AccountPresenceStatus
import live.bunch.model.friend.FriendDetails

// Most recently seen first; friends without a last-seen time sort last.
class OfflineLastSeenComparator :
    Comparator<FriendDetails> {
    /**
     * The arguments are swapped to reverse ascending order, so a friend last seen at 200 sorts
     * before one seen at 100.
     */
    override fun compare(a: FriendDetails, b: FriendDetails): Int =
        compareValues(lastSeenOf(b), lastSeenOf(a))

    /**
     * Non-offline friends and offline friends with a null lastSeen both map to Timestamp(0), so
     * they compare equal.
     */
    private fun lastSeenOf(friend: FriendDetails): Timestamp =
        when (
            val status =
                friend
                    .presenceStatus
                    .status
        ) {
            is AccountPresenceStatus.Status.Offline ->
                status
                    .lastSeen ?: Timestamp(0)

            else ->
                Timestamp(0)
        }
}
