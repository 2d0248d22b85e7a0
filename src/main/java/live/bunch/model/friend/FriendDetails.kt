/*
 * Bundles a friend's account, friendship start, presence and optional status update, with
 * generated equality over all four.
 */
package live.bunch.model.friend

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import live.bunch.model.AccountId
import live.bunch.model.Timestamp
import live.bunch.model.status.AccountStatusUpdate

data class FriendDetails(
    val friendAccountId: AccountId,
    val friendshipStartTimestamp: Timestamp,
    val presenceStatus: AccountPresenceStatus,
    /** The friend's current status; null when the friend has none. */
    val statusUpdate: AccountStatusUpdate? = null,
) {

    companion object {

        /**
         * Fixed three-day Duration kept in the companion, readable without an instance.
         */
        val NEW_FRIEND_DURATION: Duration = 3.toDuration(DurationUnit.DAYS)

    }

}
