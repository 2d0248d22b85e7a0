/*
 * Keeps recently joined space ids in the database. Each insert is stamped with the provider's
 * current time, the ids are exposed as a watched flow, and clearing runs the clear query through
 * the same database access.
 */
package live.bunch.storage.space

import kotlinx.coroutines.flow.Flow
import live.bunch.model.space.SpaceId
import live.bunch.platform.TimestampProvider
import live.bunch.storage.DbAccess

/**
 * The default implementation of [SpaceStorage].
 */
internal class SpaceStorageImpl(
    private val dbAccess: DbAccess,
    private val timestampProvider: TimestampProvider
) : SpaceStorage {
    override val recentlyJoinedSpaceIds: Flow<List<SpaceId>>
        get() = dbAccess.watchAsync { recentlyJoinedSpaceQueries.getRecentlyJoinedSpaces() }

    override suspend fun addRecentlyJoinedSpaceId(spaceId: SpaceId) {
        // The time is read before the database block runs and is stored alongside the id.
        val currentTime = timestampProvider.getCurrentTime()

        dbAccess.runAsync {
            recentlyJoinedSpaceQueries.insertRecentlyJoinedSpace(spaceId, currentTime)
        }
    }

    override suspend fun clearStorage() {
        dbAccess.runAsync {
            recentlyJoinedSpaceQueries.clear()
        }
    }
}
