/*
 * Stores per-game metadata through DbAccess as one row per game key, holding a last-launched time
 * and a user id. Each setter reads the current row and then writes all of its fields, so the field
 * it is not setting is carried over.
 */
package live.bunch.storage.games

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.model.AccountId
import live.bunch.model.GameKey
import live.bunch.model.Timestamp
import live.bunch.storage.DbAccess

internal class GameLocalMetadataStorageImpl(
    private val dbAccess: DbAccess,
) : GameLocalMetadataStorage {

    companion object {
        /**
         * Used as the launch time when a user id is saved for a game that has no row yet.
         */
        private val LAST_LAUNCHED_TIMESTAMP_DEFAULT = Timestamp(0)
    }

    /**
     * Keys with no stored row are absent from the emitted map, and if rows share a key, the later
     * one wins in associate.
     */
    override fun getLastLaunchedTimestamps(
        gameKeys: List<GameKey>
    ) = dbAccess.watchAsync {
        it.gameLocalMetadataQueries.getLastLaunchedTimeByKeys(gameKeys)
    }.map { list ->
        list.associate { it.game_key to it.last_launched_time }
    }

    override suspend fun getLocalUserId(gameKey: GameKey) =
        dbAccess.runAsync {
            it.gameLocalMetadataQueries.getGameLocalMetadata(gameKey)
        }.executeAsOneOrNull()?.user_id

    override suspend fun setLastLaunchedTimestamp(
        gameKey: GameKey,
        timestamp: Timestamp,
    ) {
        dbAccess.runAsync {
            // Reading first keeps the stored user id, which stays null when the game has no row.
            val gameLocalMetadata =
                it.gameLocalMetadataQueries.getGameLocalMetadata(gameKey).executeAsOneOrNull()
            it.gameLocalMetadataQueries.setGameLocalMetadata(
                game_key = gameKey,
                last_launched_time = timestamp,
                user_id = gameLocalMetadata?.user_id,
            )
        }
    }

    override suspend fun setGameUserId(
        gameKey: GameKey,
        gameUserId: AccountId,
    ) {
        dbAccess.runAsync {
            val gameLocalMetadata =
                it.gameLocalMetadataQueries.getGameLocalMetadata(gameKey).executeAsOneOrNull()
            it.gameLocalMetadataQueries.setGameLocalMetadata(
                game_key = gameKey,
                last_launched_time =
                    gameLocalMetadata?.last_launched_time ?: LAST_LAUNCHED_TIMESTAMP_DEFAULT,
                user_id = gameUserId,
            )
        }
    }

    override suspend fun clearStorage() {
        dbAccess.runAsync {
            it.gameLocalMetadataQueries.clear()
        }
    }

}
