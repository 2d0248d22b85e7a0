/*
 * Caches user profiles in a local database behind UserProfileStorage. Reads return a Flow over the
 * profile query. Writes, staleness marks, picture changes and deletion each run inside one
 * dbAccess.runAsync block. Each write stamps its rows with the current time from
 * timestampProvider, and map() later pairs that stamp with the profile as a CachedValue.
 */
package live.bunch.storage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.model.AccountId
import live.bunch.model.URL
import live.bunch.model.UserProfile
import live.bunch.platform.TimestampProvider
import live.bunch.storage.db.User_profile

class UserProfileStorageImpl(
    private val dbAccess: DbAccess,
    private val timestampProvider: TimestampProvider
) : UserProfileStorage {

    /**
     * Emits null when no row matches the id. Otherwise it emits the first matching row, converted
     * by map(), each time the watched query emits.
     */
    override fun profile(id: AccountId): Flow<CachedValue<UserProfile>?> =
        dbAccess.watchAsync {
            userProfileQueries
                .findById(id.rawValue)
        }.map { it.firstOrNull()?.map() }

    private suspend fun update(userProfile: UserProfile) {
        // The time is read before the database call, so the stamp records when the write was
        // requested.
        val now = timestampProvider.getCurrentTime()
        dbAccess.runAsync {
            userProfileQueries.insertOrReplace(
                userProfile.id.rawValue,
                now,
                userProfile.displayName,
                userProfile.username,
                userProfile.profilePictureUrl,
                userProfile.accountType
            )
        }
    }

    override suspend fun update(userProfiles: List<UserProfile>) {
        // An empty list writes nothing. A single profile takes the private one-row path without a
        // transaction.
        when (userProfiles.count()) {
            0 -> {}
            1 -> update(userProfiles.first())
            else -> {
                // All profiles in a batch share one timestamp. The transaction makes the batch of
                // inserts apply all together or not at all.
                val now = timestampProvider.getCurrentTime()
                dbAccess.runAsync {
                    userProfileQueries.transaction {
                        userProfiles.forEach {
                            userProfileQueries.insertOrReplace(
                                it.id.rawValue,
                                now,
                                it.displayName,
                                it.username,
                                it.profilePictureUrl,
                                it.accountType
                            )
                        }
                    }
                }
            }
        }
    }

    override suspend fun markStale(id: AccountId) {
        dbAccess.runAsync {
            userProfileQueries.markStale(id.rawValue)
        }
    }

    override suspend fun markAllProfilesStale() {
        dbAccess.runAsync {
            userProfileQueries.markAllProfilesStale()
        }
    }

    override suspend fun setProfilePictureUrl(id: AccountId, url: URL) {
        dbAccess.runAsync {
            // Only url.path is stored, and the query takes the url before the id.
            userProfileQueries.setProfilePictureUrl(url.path, id.rawValue)
        }
    }

    override suspend fun deleteAll() {
        dbAccess.runAsync {
            userProfileQueries.deleteAll()
        }
    }

    /**
     * The row's last_updated_time becomes the CachedValue's second argument, next to the rebuilt
     * profile.
     */
    private fun User_profile.map() =
        CachedValue(
            UserProfile(
                id = AccountId(id),
                username = username,
                displayName = display_name,
                profilePictureUrl = profile_picture_url,
                accountType = account_type
            ),
            last_updated_time
        )
}
