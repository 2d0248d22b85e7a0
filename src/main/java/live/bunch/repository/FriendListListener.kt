/*
 * Callback giving friend list changes as separate sets of added and removed ids.
 */
package live.bunch.repository

import live.bunch.model.AccountId

interface FriendListListener {
    fun onFriendListChanged(
        additions: Set<AccountId>,
        removals: Set<AccountId>
    )
}
