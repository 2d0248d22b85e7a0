/*
 * Represents a row linking a party to a game, with its game key, session id and an optional host
 * account, plus the Adapter of String converters these columns need.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.ColumnAdapter
import live.bunch.model.AccountId
import live.bunch.model.GameKey
import live.bunch.model.GameSessionId
import live.bunch.model.PartyId

data class Party_details_game_activity(
  val party_id: PartyId,
  val game_key: GameKey,
  val game_session_id: GameSessionId,
  val game_host: AccountId?
) {
  override fun toString(): String = """
  |Party_details_game_activity [
  |  party_id: $party_id
  |  game_key: $game_key
  |  game_session_id: $game_session_id
  |  game_host: $game_host
  |]
  """.trimMargin()

  /**
   * game_hostAdapter is typed on non-null AccountId although game_host may be null.
   */
  public class Adapter(
    public val party_idAdapter: ColumnAdapter<PartyId, String>,
    public val game_keyAdapter: ColumnAdapter<GameKey, String>,
    public val game_session_idAdapter: ColumnAdapter<GameSessionId, String>,
    public val game_hostAdapter: ColumnAdapter<AccountId, String>
  )
}
