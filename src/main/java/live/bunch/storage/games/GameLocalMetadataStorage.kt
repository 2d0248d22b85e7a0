/*
 * Declares local per-game metadata storage. It can watch last-launch timestamps for a set of game
 * keys, read and write each game's local user id and timestamp, and clear everything.
 */
package live.bunch.storage.games

import kotlinx.coroutines.flow.Flow

import live.bunch.model.AccountId
import live.bunch.model.GameKey
import live.bunch.model.Timestamp

interface GameLocalMetadataStorage {

    fun getLastLaunchedTimestamps(gameKeys: List<GameKey>): Flow<Map<GameKey, Timestamp>>

    suspend fun getLocalUserId(gameKey: GameKey): AccountId?

    suspend fun setLastLaunchedTimestamp(gameKey: GameKey, timestamp: Timestamp)

    suspend fun setGameUserId(gameKey: GameKey, gameUserId: AccountId)

    suspend fun clearStorage()
}
