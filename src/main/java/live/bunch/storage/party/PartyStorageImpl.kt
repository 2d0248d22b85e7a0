/*
 * Stores party details in a local database and rebuilds them as observable models. Reads merge
 * five watched queries (party row, participants, and game, YouTube and photobooth activity rows)
 * into one `CachedValue` that carries the party's last update time. `update` rewrites each given
 * party, together with its participants and selected activity, inside one transaction. `markStale`
 * and `clearStorage` pass straight through to single queries run by `dbAccess`.
 */
package live.bunch.storage.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

import live.bunch.model.GameSelection
import live.bunch.model.PartyDetails
import live.bunch.model.PartyId
import live.bunch.model.PartyParticipant
import live.bunch.model.PartyPrivacyMode
import live.bunch.model.UserGameStatus
import live.bunch.model.activity.ActivityDetails
import live.bunch.model.youtube.YouTubeActivity
import live.bunch.model.youtube.YouTubeChannelDetails
import live.bunch.model.youtube.YouTubeVideoDetails
import live.bunch.platform.TimestampProvider
import live.bunch.storage.CachedValue
import live.bunch.storage.DbAccess
import live.bunch.storage.db.Party_details
import live.bunch.storage.db.Party_details_game_activity
import live.bunch.storage.db.Party_details_participant
import live.bunch.storage.db.Party_details_youtube_activity

class PartyStorageImpl(
    private val dbAccess: DbAccess,
    private val timestampProvider: TimestampProvider,
) : PartyStorage {
    /**
     * Emits `null` while the party row is absent, and otherwise a model built from the first row
     * of each activity query together with every participant row.
     */
    override fun party(id: PartyId): Flow<CachedValue<PartyDetails>?> {
        // `combine` first emits only after all five watched queries have each produced a result.
        // After that it re-runs the mapping with the latest results whenever any one of them
        // emits, so a change to a participant alone still yields a fresh party model.
        return combine(
            dbAccess.watchAsync { partyDetailsQueries.getPartyById(id) },
            dbAccess.watchAsync { partyDetailsQueries.getParticipantsByPartyId(id) },
            dbAccess.watchAsync { partyDetailsQueries.getGameActivity(id) },
            dbAccess.watchAsync { partyDetailsQueries.getYouTubeActivity(id) },
            dbAccess.watchAsync { partyDetailsQueries.getPhotoboothActivity(id) }) { party,
                                                                                     participants,
                                                                                     gameActivity,
                                                                                     youTubeActivity,
                                                                                     photoboothActivity ->
            party.firstOrNull()?.toModel(
                participants = participants,
                gameActivity = gameActivity.firstOrNull(),
                youTubeActivity = youTubeActivity.firstOrNull(),
                photoboothActivity = photoboothActivity.firstOrNull()
            )
        }
    }

    override suspend fun update(parties: List<PartyDetails>) {
        // Read once, outside the loop, so every party in one call gets the same
        // `last_updated_time`.
        val currentTimestamp = timestampProvider.getCurrentTime()
        dbAccess.runAsync {
            // Because all parties are written in one transaction, the deletes and inserts below
            // commit together and are never left half-applied.
            partyDetailsQueries.transaction {
                parties.forEach { details ->
                    partyDetailsQueries.deleteParticipantsByPartyId(details.id)
                    partyDetailsQueries.deleteGameActivityByPartyId(details.id)
                    partyDetailsQueries.deleteYouTubeActivityByPartyId(details.id)
                    // Insert-or-replace keyed by `id` overwrites an existing party row in place
                    // and stamps it with the shared timestamp.
                    partyDetailsQueries.insertOrReplaceParty(
                        id = details.id,
                        last_updated_time = currentTimestamp,
                        code = details.code,
                        status = details.status,
                        type = details.type,
                        privacy_mode_is_locked = details.privacyMode.isLocked,
                        space_instance_id = details.spaceInstanceId,
                        mode = details.partyMode
                    )
                    // Each branch writes at most one activity row. Together with the deletes
                    // above, this keeps a single game or YouTube row per party for the read side
                    // to pick up with `firstOrNull`.
                    when (val activity = details.selectedActivity) {
                        is ActivityDetails.Game -> {
                            partyDetailsQueries.insertGameActivity(
                                party_id = details.id,
                                game_key = activity.gameSelection.gameKey,
                                game_session_id = activity.gameSelection.gameSessionId,
                                game_host = activity.gameSelection.gameHost
                            )
                        }

                        is ActivityDetails.YouTube -> {
                            // The nested video and channel fields are flattened into one row here.
                            // `toYouTubeVideoDetails` rebuilds them on read.
                            partyDetailsQueries.insertYouTubeActivity(
                                party_id = details.id,
                                selected_by_account_id = activity.details.selectedByAccountId,
                                video_id = activity.details.currentVideo.id,
                                title = activity.details.currentVideo.title,
                                description = activity.details.currentVideo.description,
                                thumbnail_url = activity.details.currentVideo.thumbnailUrl,
                                view_count = activity.details.currentVideo.viewCount,
                                upload_time = activity.details.currentVideo.uploadTime,
                                channel_title = activity.details.currentVideo.channelDetails.title,
                                channel_thumbnail_url = activity.details.currentVideo.channelDetails.thumbnailUrl
                            )
                        }

                        // `Photobooth` is a singleton with no payload, so only the party id is
                        // stored. On read, the presence of that row is all that matters.
                        ActivityDetails.Photobooth -> {
                            partyDetailsQueries.insertPhotoboothActivity(
                                party_id = details.id
                            )
                        }

                        // No activity row is written, so the party reads back with the activity
                        // that the earlier deletes left.
                        null -> Unit
                    }
                    // The list index becomes index_in_party, so the first participant is stored
                    // with 0, the second with 1, and so on.
                    details.participants.forEachIndexed { displayOrder, participant ->
                        partyDetailsQueries.insertOrReplaceParticipant(
                            party_id = details.id,
                            account_id = participant.accountId,
                            index_in_party = displayOrder.toLong(),
                            app_rtc_user_id = participant.appRtcUserId,
                            sdk_rtc_user_id = participant.sdkRtcUserId,
                            game_status_game_key = participant.gameStatus?.gameKey,
                            game_status_status = participant.gameStatus?.status,
                        )
                    }
                }
            }
        }
    }

    /**
     * Stores no timestamp of its own. It only runs the `markStale` query for this party id.
     */
    override suspend fun markStale(partyId: PartyId) {
        dbAccess.runAsync {
            partyDetailsQueries.markStale(partyId)
        }
    }

    /**
     * Runs one `deleteAll` query and touches no other storage.
     */
    override suspend fun clearStorage() {
        dbAccess.runAsync {
            partyDetailsQueries.deleteAll()
        }
    }

    /**
     * `photoboothActivity` is typed as `PartyId?` because that query's row is only the party id. A
     * non-null value just signals that a photobooth row exists.
     */
    private fun Party_details.toModel(
        participants: List<Party_details_participant>,
        gameActivity: Party_details_game_activity?,
        youTubeActivity: Party_details_youtube_activity?,
        photoboothActivity: PartyId?,
    ): CachedValue<PartyDetails> {
        // Wraps the model with the row's `last_updated_time`, so readers can tell how old the
        // cached party is.
        return CachedValue(
            PartyDetails(
                id = this.id,
                code = this.code,
                status = this.status,
                type = this.type,
                privacyMode = PartyPrivacyMode(this.privacy_mode_is_locked),
                participants = participants.map { it.toModel() },
                selectedActivity = when {
                    (gameActivity != null) ->
                        ActivityDetails.Game(
                            GameSelection(
                                gameKey = gameActivity.game_key,
                                gameSessionId = gameActivity.game_session_id,
                                gameHost = gameActivity.game_host
                            )
                        )

                    (youTubeActivity != null) -> ActivityDetails.YouTube(
                        YouTubeActivity(
                            currentVideo = youTubeActivity.toYouTubeVideoDetails(),
                            selectedByAccountId = youTubeActivity.selected_by_account_id
                        )
                    )

                    (photoboothActivity != null) -> ActivityDetails.Photobooth
                    else -> null
                },
                spaceInstanceId = this.space_instance_id,
                partyMode = this.mode,
            ),
            this.last_updated_time
        )
    }

    /**
     * Participants are mapped in the order the participants query returns them. `update` stores
     * their list position in `index_in_party`.
     */
    private fun Party_details_participant.toModel(): PartyParticipant {
        return PartyParticipant(
            accountId = this.account_id,
            appRtcUserId = this.app_rtc_user_id,
            sdkRtcUserId = this.sdk_rtc_user_id,
            gameStatus = if (this.game_status_status != null) {
                // A game status is built only when `game_status_status` is non-null. `gameKey` is
                // passed through as stored, so it may be null inside a present status.
                UserGameStatus(
                    gameKey = this.game_status_game_key,
                    status = this.game_status_status
                )
            } else {
                // A stored null status yields no game status, even when a game key was saved. For
                // example, key "x" with status null reads back as `gameStatus = null`.
                null
            },
        )
    }

    /**
     * Reverses the flattening done in `update`. The two channel columns become a nested
     * `YouTubeChannelDetails`, and the remaining columns map one-to-one onto the video fields.
     */
    private fun Party_details_youtube_activity.toYouTubeVideoDetails(): YouTubeVideoDetails {
        return YouTubeVideoDetails(
            id = this.video_id,
            title = this.title,
            description = this.description,
            thumbnailUrl = this.thumbnail_url,
            channelDetails = YouTubeChannelDetails(
                title = this.channel_title,
                thumbnailUrl = this.channel_thumbnail_url
            ),
            uploadTime = this.upload_time,
            viewCount = this.view_count
        )
    }
}
