/*
 * Declares the queries behind a party's stored details: the party row, its participants, and its
 * YouTube, game and photobooth activities. Each of the five reads takes a party id. Parties and
 * participants are written with insert-or-replace. The activities use plain inserts, each paired
 * with a delete by party id. Because the interface extends Transacter, a caller can run a delete
 * and the inserts that follow it in one transaction.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

import live.bunch.model.AccountId
import live.bunch.model.GameKey
import live.bunch.model.GameSessionId
import live.bunch.model.GameStatus
import live.bunch.model.PartyId
import live.bunch.model.PartyMode
import live.bunch.model.PartyStatus
import live.bunch.model.PartyType
import live.bunch.model.RtcUserId
import live.bunch.model.ShareCode
import live.bunch.model.Timestamp
import live.bunch.model.URL
import live.bunch.model.space.SpaceInstanceId
import live.bunch.model.youtube.YouTubeVideoId

interface PartyDetailsQueries : Transacter {
  fun getPartyById(id: PartyId): Query<Party_details>

  fun getParticipantsByPartyId(id: PartyId): Query<Party_details_participant>

  fun getYouTubeActivity(party_id: PartyId): Query<Party_details_youtube_activity>

  fun getGameActivity(party_id: PartyId): Query<Party_details_game_activity>

  /**
   * A photobooth activity is inserted with only a party id, so the only thing a result row can
   * show is that the activity exists.
   */
  fun getPhotoboothActivity(party_id: PartyId): Query<PartyId>

  fun insertOrReplaceParty(
    id: PartyId,
    last_updated_time: Timestamp,
    code: ShareCode.PartyCode,
    status: PartyStatus,
    type: PartyType,
    privacy_mode_is_locked: Boolean,
    space_instance_id: SpaceInstanceId?,
    mode: PartyMode
  )

  /**
   * Clears every participant of one party. Insert-or-replace alone can never remove participants
   * that are no longer present.
   */
  fun deleteParticipantsByPartyId(partyId: PartyId)

  fun insertOrReplaceParticipant(
    party_id: PartyId,
    account_id: AccountId,
    index_in_party: Long,
    app_rtc_user_id: RtcUserId,
    sdk_rtc_user_id: RtcUserId,
    game_status_game_key: GameKey?,
    game_status_status: GameStatus?
  )

  /**
   * Inserts have no replace, so deleteYouTubeActivityByPartyId must run first to keep one activity
   * per party.
   */
  fun insertYouTubeActivity(
    party_id: PartyId,
    selected_by_account_id: AccountId,
    video_id: YouTubeVideoId,
    title: String,
    description: String,
    thumbnail_url: URL,
    view_count: Long,
    upload_time: Timestamp,
    channel_title: String,
    channel_thumbnail_url: URL
  )

  fun deleteYouTubeActivityByPartyId(party_id: PartyId)

  fun insertGameActivity(
    party_id: PartyId,
    game_key: GameKey,
    game_session_id: GameSessionId,
    game_host: AccountId?
  )

  fun deleteGameActivityByPartyId(party_id: PartyId)

  fun insertPhotoboothActivity(party_id: PartyId)

  fun deleteAll()

  fun markStale(id: PartyId)
}
