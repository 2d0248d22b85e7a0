/*
 * Declares storage for cached user profiles: a per-account Flow emitting a CachedValue or null,
 * plus suspend writes, staleness marking and full deletion.
 */
package live.bunch.storage

import kotlinx.coroutines.flow.Flow
import live.bunch.model.AccountId
import live.bunch.model.URL
import live.bunch.model.UserProfile

interface UserProfileStorage {
    fun profile(id: AccountId): Flow<CachedValue<UserProfile>?>
    suspend fun update(userProfiles: List<UserProfile>)
    suspend fun setProfilePictureUrl(id: AccountId, url: URL)
    suspend fun markAllProfilesStale()
    suspend fun markStale(id: AccountId)
    suspend fun deleteAll()
}
