/*
 * Turns party messages from the server into model parties, participants and activities, and builds
 * the request that changes one's own party. Incoming enum values the client does not list fall
 * back to a fixed default: passive status, video mode or not in game. Optional submessages are
 * checked with their has-methods and become null when absent. The outgoing request uses SetOrUnset
 * fields so one message can set, clear or leave each part: Set writes the value, Unset writes an
 * empty marker, and null writes nothing. Every party read here is given the private type, because
 * no type is read from the message.
 */
package live.bunch.network

import live.bunch.app.party.v1.Unset
import live.bunch.model.AccountId
import live.bunch.model.GameSelection
import live.bunch.model.GameSessionId
import live.bunch.model.GameStatus
import live.bunch.model.PartyDetails
import live.bunch.model.PartyMediaSettings
import live.bunch.model.PartyMode
import live.bunch.model.PartyParticipant
import live.bunch.model.PartyPrivacyMode
import live.bunch.model.PartyStatus
import live.bunch.model.PartyType
import live.bunch.model.RtcUserId
import live.bunch.model.ShareCode
import live.bunch.model.URL
import live.bunch.model.UserGameStatus
import live.bunch.model.activity.ActivityDetails
import live.bunch.model.activity.ActivitySelection
import live.bunch.model.youtube.YouTubeActivity
import live.bunch.model.youtube.YouTubeChannelDetails
import live.bunch.model.youtube.YouTubeVideoDetails
import live.bunch.model.youtube.YouTubeVideoId
import live.bunch.network.party.UpdateMyPartyRequest

// Parties: their details, participants and activities, and the update of one's own party.

fun live.bunch.model.v1.PartyDetails.toModel(): PartyDetails = PartyDetails(
    id = id.toModel(),
    code = ShareCode.PartyCode(code),
    status = status.toModel(),
    type = PartyType.PRIVATE,
    privacyMode = PartyPrivacyMode(privacyMode.locked),
    participants = participantsList.map { it.toModel() },
    selectedActivity = if (hasSelectedActivity()) selectedActivity.toModel() else null,
    spaceInstanceId = if (hasSpaceInstanceId()) spaceInstanceId.toModel() else null,
    partyMode = when (partyMode) {
        // Only the voice-only value picks voice; unspecified and unrecognised modes read as video.
        live.bunch.model.v1.PartyMode.PARTY_MODE_VOICE_ONLY -> PartyMode.VOICE_ONLY
        else -> PartyMode.VIDEO
    },
)

/**
 * Anything other than active or semi-passive reads as passive, including unspecified and
 * unrecognised values.
 */
fun live.bunch.model.v1.PartyStatus.toModel(): PartyStatus = when (this) {
    live.bunch.model.v1.PartyStatus.PARTY_STATUS_ACTIVE -> PartyStatus.ACTIVE
    live.bunch.model.v1.PartyStatus.PARTY_STATUS_SEMI_PASSIVE -> PartyStatus.SEMI_PASSIVE
    else -> PartyStatus.PASSIVE
}

/**
 * The app and SDK RTC ids are both wrapped as Agora user ids from their account strings.
 */
fun live.bunch.model.v1.PartyParticipant.toModel(): PartyParticipant = PartyParticipant(
    accountId = accountId.toModel(),
    appRtcUserId = RtcUserId.Agora(appRtcUserId.account),
    sdkRtcUserId = RtcUserId.Agora(sdkRtcUserId.account),
    gameStatus = if (hasGameStatus()) gameStatus.toModel() else null,
)

/**
 * A status without a game key keeps a null key, and a wire status outside the three game states
 * reads as not in game.
 */
fun live.bunch.model.v1.UserGameStatus.toModel(): UserGameStatus = UserGameStatus(
    gameKey = if (hasGameKey()) gameKey.toModel() else null,
    status = when (status) {
        live.bunch.model.v1.GameStatus.GAME_STATUS_IN_GAME -> GameStatus.IN_GAME
        live.bunch.model.v1.GameStatus.GAME_STATUS_DOWNLOADING -> GameStatus.DOWNLOADING
        live.bunch.model.v1.GameStatus.GAME_STATUS_DOWNLOADED -> GameStatus.DOWNLOADED
        else -> GameStatus.NOT_IN_GAME
    },
)

/**
 * The game key is set only when present, so a null key leaves the field unset on the wire. The
 * status when covers every model constant and has no else branch.
 */
fun UserGameStatus.toProto(): live.bunch.model.v1.UserGameStatus = live.bunch.model.v1.UserGameStatus.newBuilder()
    .apply { this@toProto.gameKey?.let { setGameKey(it.toProto()) } }
    .setStatus(
        when (status) {
            GameStatus.NOT_IN_GAME -> live.bunch.model.v1.GameStatus.GAME_STATUS_NOT_IN_GAME
            GameStatus.IN_GAME -> live.bunch.model.v1.GameStatus.GAME_STATUS_IN_GAME
            GameStatus.DOWNLOADING -> live.bunch.model.v1.GameStatus.GAME_STATUS_DOWNLOADING
            GameStatus.DOWNLOADED -> live.bunch.model.v1.GameStatus.GAME_STATUS_DOWNLOADED
        }
    )
    .build()

/** An activity of a kind this client does not know reads as none. */
fun live.bunch.model.v1.ActivityDetails.toModel(): ActivityDetails? = when (activityKindCase) {
    // The session id string is wrapped directly, and the host stays null when the selection has
    // none.
    live.bunch.model.v1.ActivityDetails.ActivityKindCase.GAME_SELECTION -> ActivityDetails.Game(
        GameSelection(
            gameKey = gameSelection.gameKey.toModel(),
            gameSessionId = GameSessionId(gameSelection.gameSessionId),
            gameHost = if (gameSelection.hasGameHost()) gameSelection.gameHost.toModel() else null,
        )
    )
    // When no full video details came, the code builds and reads a details message that holds only
    // the video id, so every other field takes the message defaults.
    live.bunch.model.v1.ActivityDetails.ActivityKindCase.YOUTUBE -> ActivityDetails.YouTube(
        YouTubeActivity(
            currentVideo = if (youtube.hasCurrentVideo()) youtube.currentVideo.toModel()
            else live.bunch.model.v1.YouTubeVideoDetails.newBuilder().setId(youtube.videoId).build().toModel(),
            selectedByAccountId = AccountId(youtube.selectedByAccountId.id),
        )
    )
    live.bunch.model.v1.ActivityDetails.ActivityKindCase.PHOTOBOOTH -> ActivityDetails.Photobooth
    else -> null
}

/**
 * Thumbnail URLs arrive nested in their own messages and are unwrapped here; the channel keeps
 * only its title and thumbnail.
 */
fun live.bunch.model.v1.YouTubeVideoDetails.toModel(): YouTubeVideoDetails = YouTubeVideoDetails(
    id = YouTubeVideoId(id.id),
    title = title,
    description = description,
    thumbnailUrl = URL(thumbnailUrl.url),
    channelDetails = YouTubeChannelDetails(channelDetails.title, URL(channelDetails.thumbnailUrl.url)),
    uploadTime = uploadTime.toModel(),
    viewCount = viewCount,
)

/**
 * The three flags are copied one to one.
 */
fun PartyMediaSettings.toProto(): live.bunch.model.v1.PartyMediaSettings = live.bunch.model.v1.PartyMediaSettings.newBuilder()
    .setMicrophoneDisabled(microphoneDisabled)
    .setCameraDisabled(cameraDisabled)
    .setMuteOthers(muteOthers)
    .build()

/** Fields left null stay as they are on the server; an Unset clears them. */
fun UpdateMyPartyRequest.toProto(): live.bunch.app.party.v1.UpdateMyPartyRequest =
    live.bunch.app.party.v1.UpdateMyPartyRequest.newBuilder().apply {
        // For example, a Set with IN_GAME writes the game state, an Unset writes the empty Unset
        // marker, and null touches neither field.
        when (val status = gameStatus) {
            is SetOrUnset.Set -> setGameState(status.value.toProto())
            is SetOrUnset.Unset -> setUnsetGameState(Unset.getDefaultInstance())
            null -> Unit
        }
        when (val settings = mediaSettings) {
            is SetOrUnset.Set -> setUserPartyMediaSetting(settings.value.toProto())
            is SetOrUnset.Unset -> setUnsetMedia(Unset.getDefaultInstance())
            null -> Unit
        }
        // Privacy mode has no Unset case: null leaves it as it is, and any other value sends its
        // locked flag.
        this@toProto.privacyMode?.let { setPrivacyMode(live.bunch.model.v1.PartyPrivacyMode.newBuilder().setLocked(it.isLocked).build()) }
        // Activity selection follows the same three cases; a YouTube choice sends only the video
        // id.
        when (val selection = activitySelection) {
            is SetOrUnset.Set -> when (val activity = selection.value) {
                is ActivitySelection.Game -> setSelectedGameActivity(activity.selectedGame.toProto())
                is ActivitySelection.YouTube -> setSelectedYoutubeVideo(
                    live.bunch.model.v1.YouTubeVideoId.newBuilder().setId(activity.selectedVideo.rawValue).build()
                )
                // Photobooth carries no data, so the default instance marks the choice.
                ActivitySelection.Photobooth -> setSelectedPhotobooth(live.bunch.model.v1.PhotoboothSelection.getDefaultInstance())
            }
            is SetOrUnset.Unset -> setUnsetActivity(Unset.getDefaultInstance())
            null -> Unit
        }
    }.build()
