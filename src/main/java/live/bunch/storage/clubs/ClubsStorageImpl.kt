/*
 * Implements club storage on top of DbAccess and its recently joined club queries. Reads go
 * through watchAsync and come back as a Flow. Inserts and clearing run inside suspending runAsync
 * calls. Each insert is stamped with the time from TimestampProvider.
 */
package live.bunch.storage.clubs

import kotlinx.coroutines.flow.Flow

import live.bunch.model.clubs.ClubId
import live.bunch.platform.TimestampProvider
import live.bunch.storage.DbAccess

class ClubsStorageImpl(
    private val dbAccess: DbAccess,
    private val timestampProvider: TimestampProvider
) : ClubsStorage {

    override val recentlyJoinedClubIds: Flow<List<ClubId>>
        get() = with(dbAccess) {
            watchAsync { recentlyJoinedClubQueries.getRecentlyJoinedClubs() }
        }

    override suspend fun addRecentlyJoinedClubId(clubId: ClubId) {
        // The time is read before the database block is handed to runAsync, so the stored
        // timestamp is taken when this method was called.
        val currentTime = timestampProvider.getCurrentTime()

        dbAccess.runAsync {
            recentlyJoinedClubQueries.insertRecentlyJoinedClub(
                clubId,
                currentTime
            )
        }
    }

    override suspend fun clearStorage() {
        dbAccess.runAsync { recentlyJoinedClubQueries.clear() }
    }
}
