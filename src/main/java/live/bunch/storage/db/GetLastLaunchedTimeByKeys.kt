/*
 * Pairs a game key with its non-null last launched timestamp.
 */
package live.bunch.storage.db

import live.bunch.model.GameKey
import live.bunch.model.Timestamp

data class GetLastLaunchedTimeByKeys(
  val game_key: GameKey,
  val last_launched_time: Timestamp,
)
