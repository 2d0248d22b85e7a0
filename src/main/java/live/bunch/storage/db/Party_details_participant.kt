/*
 * Represents one participant row of a party, holding its position, account, two RTC user ids and
 * an optional game status, with the nested Adapter carrying the String converter for each typed
 * column.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.ColumnAdapter
import live.bunch.model.AccountId
import live.bunch.model.GameKey
import live.bunch.model.GameStatus
import live.bunch.model.PartyId
import live.bunch.model.RtcUserId

data class Party_details_participant(
  val index_in_party: Long,
  val party_id: PartyId,
  val account_id: AccountId,
  val app_rtc_user_id: RtcUserId,
  val sdk_rtc_user_id: RtcUserId,
  val game_status_game_key: GameKey?,
  val game_status_status: GameStatus?
) {
  override fun toString(): String = """
  |Party_details_participant [
  |  index_in_party: $index_in_party
  |  party_id: $party_id
  |  account_id: $account_id
  |  app_rtc_user_id: $app_rtc_user_id
  |  sdk_rtc_user_id: $sdk_rtc_user_id
  |  game_status_game_key: $game_status_game_key
  |  game_status_status: $game_status_status
  |]
  """.trimMargin()

  /**
   * index_in_party has no adapter because a Long is stored unchanged, and the app and sdk RTC ids
   * share a type but get separate adapters.
   */
  public class Adapter(
    public val party_idAdapter: ColumnAdapter<PartyId, String>,
    public val account_idAdapter: ColumnAdapter<AccountId, String>,
    public val app_rtc_user_idAdapter: ColumnAdapter<RtcUserId, String>,
    public val sdk_rtc_user_idAdapter: ColumnAdapter<RtcUserId, String>,
    public val game_status_game_keyAdapter: ColumnAdapter<GameKey, String>,
    public val game_status_statusAdapter: ColumnAdapter<GameStatus, String>
  )
}
