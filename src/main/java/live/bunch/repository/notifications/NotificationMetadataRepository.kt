/*
 * Exposes two pieces of notification metadata as observable flows, each with a suspending setter
 * that records a new value.
 */
package live.bunch.repository.notifications

import kotlinx.coroutines.flow.Flow
import live.bunch.model.Timestamp

interface NotificationMetadataRepository {
    val lastFriendRequestsBannerDismissTime: Flow<Timestamp?>
    suspend fun setLastFriendRequestsBannerDismissTime(timestamp: Timestamp)

    fun isClubAccessInitiallyApproved(): Flow<Boolean?>
    suspend fun setIsClubAccessInitiallyApproved(isApproved: Boolean)
}
