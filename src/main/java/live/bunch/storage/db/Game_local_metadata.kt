/*
 * Row type for game_local_metadata, plus an Adapter bundle mapping GameKey and AccountId to String
 * columns and Timestamp to a Long column.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.ColumnAdapter

import live.bunch.model.AccountId
import live.bunch.model.GameKey
import live.bunch.model.Timestamp

public data class Game_local_metadata(
  private val game_key: GameKey,
  public val last_launched_time: Timestamp,
  public val user_id: AccountId?,
) {
  public class Adapter(
    public val game_keyAdapter: ColumnAdapter<GameKey, String>,
    public val last_launched_timeAdapter: ColumnAdapter<Timestamp, Long>,
    public val user_idAdapter: ColumnAdapter<AccountId, String>,
  )
}
