/*
 * Passes notification metadata reads and writes straight to injected storage, with no caching or
 * transformation of its own. It also listens for identity changes, and when the account becomes
 * null it clears that storage on an injected coroutine scope. This keeps the caller from blocking
 * on the clear.
 */
package live.bunch.repository.notifications

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import live.bunch.model.AccountId
import live.bunch.model.Timestamp
import live.bunch.repository.IdentityListener
import live.bunch.storage.notifications.NotificationMetadataStorage
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NotificationMetadataRepositoryImpl :
    NotificationMetadataRepository, KoinComponent, IdentityListener {
    private val storage: NotificationMetadataStorage by inject()
    private val coroutineScope: CoroutineScope by inject()

    override val lastFriendRequestsBannerDismissTime: Flow<Timestamp?>
        get() = storage.getLastFriendRequestsBannerDismissTime()

    override fun isClubAccessInitiallyApproved(): Flow<Boolean?> =
        storage.isClubAccessInitiallyApproved()

    override suspend fun setLastFriendRequestsBannerDismissTime(timestamp: Timestamp) {
        storage.setLastFriendRequestsBannerDismissTime(timestamp)
    }

    override suspend fun setIsClubAccessInitiallyApproved(isApproved: Boolean) {
        storage.setIsClubAccessInitiallyApproved(isApproved)
    }

    override fun onIdentityChanged(accountId: AccountId?, fromLocalAuth: Boolean) {
        // No signed-in account any more: drop the stored metadata.
        if (accountId == null) {
            // The clear is launched rather than awaited, so onIdentityChanged can return before
            // storage is emptied, and a read right after sign-out may still see the old values.
            coroutineScope.launch { storage.clearStorage() }
        }
    }
}
