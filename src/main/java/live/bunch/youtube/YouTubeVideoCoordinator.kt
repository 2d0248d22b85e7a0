package live.bunch.youtube

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import live.bunch.core.AppActiveStateProvider
import live.bunch.core.OsContext
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.PartyStatus
import live.bunch.model.RtcMessage
import live.bunch.model.RtcUserId
import live.bunch.model.youtube.YouTubeVideoId
import live.bunch.platform.AudioVolumeHelper
import live.bunch.repository.AppActiveDependency
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.isYoutubeActivityEnabled
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.repository.utils.withPreviousValue
import live.bunch.repository.video.RtcMessageRepository
import live.bunch.video.VideoController
import live.bunch.video.VideoControllerState
import live.bunch.viewmodel.party.PartyActivitySelectionHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import kotlin.time.Duration.Companion.seconds

class YouTubeVideoCoordinator :
    AppActiveDependency,
    KoinComponent {

    private val logger: Logger = Logger.withTag("YouTubeVideoCoordinator")
    private val appActiveStateProvider: AppActiveStateProvider by inject()
    private val accountRepository: AccountRepository by inject()
    private val partyRepository: PartyRepository by inject()
    private val spaceRepository: SpaceRepository by inject()
    private val rtcMessageRepository: RtcMessageRepository by inject()
    private val abTestingRepository: AbTestingRepository by inject()
    private val youTubeVideoController: YouTubeVideoController by inject()
    private val audioVolumeHelper: AudioVolumeHelper by inject()
    private val partyActivitySelectionHelper: PartyActivitySelectionHelper by inject()
    private val inAppNotificationHandler: InAppNotificationHandler by inject()
    private val videoController: VideoController by inject()
    private val osContext: OsContext by inject()
    private val coroutineScope: CoroutineScope by inject(named("application-wide-coroutine-scope"))

    private val asyncExecutorProvider: AsyncExecutorProvider by inject()

    private var hasAutoPlayedVideo = false

    // version is set to zero when a new video is selected and incremented with each update
    private var playbackStateVersion: Int = 0

    private var wasPreviouslyUpdatingState = false

    private val selectedYouTubeVideoId: Flow<YouTubeVideoId?> by lazy {
        spaceRepository.currentSpace
            .map { space -> space?.selectedYouTubeVideoId }
            .distinctUntilChanged()
    }

    private val isYouTubeActivity: Flow<Boolean> by lazy {
        spaceRepository.currentSpace
            .map { space -> space?.isYouTubeActivity == true }
            .distinctUntilChanged()
    }

    private val partyStatus: Flow<PartyStatus?> by lazy {
        spaceRepository.currentSpace
            .map { space -> space?.partyStatus }
            .distinctUntilChanged()
    }

    private val selectYouTubeVideoExecutor: AsyncExecutorProvider.AsyncExecutor = asyncExecutorProvider.newExecutor(
        "YouTubeVideoCoordinator.SelectYouTubeVideo",
        fallbackToDefaultErrorHandler()
    )

    private var isPlayingRemotely: Boolean? = null

    override fun onAppFirstBecameActive() {
        coroutineScope.launch {
            isYoutubeActivityEnabled(abTestingRepository)
                .first { it }
            start()
        }
    }

    private fun start() {
        // if the activity is selected, set the song and play back
        coroutineScope.launch {
            isYouTubeActivity
                .collect { isYouTubeActivity ->
                    if (!isYouTubeActivity) {
                        // reset auto played video
                        hasAutoPlayedVideo = false
                        return@collect
                    }
                    youTubeVideoController.prepare()
                    // Retries until hasAutoPlayedVideo is true; the shown code only ever sets it
                    // to false, so this loop keeps waiting for a selected video while the activity
                    // stays on.
                    while (!hasAutoPlayedVideo) {
                        // Suspends until a video is selected and the controller is not applying a
                        // remote update, so the retry loop never starts on a null id.
                        selectedYouTubeVideoId.first {
                            it != null && !youTubeVideoController.isUpdatingPlaybackState
                        }
                        selectedYouTubeVideoId
                            .mapLatest { videoId ->
                                if (videoId == null || youTubeVideoController.isUpdatingPlaybackState) {
                                    return@mapLatest
                                }
                                // mapLatest cancels this body when the selected id changes, so a
                                // stale id stops being retried once a newer one arrives.
                                delay(250)
                                // until we know new video has played back have retries
                                while (
                                    !hasAutoPlayedVideo &&
                                    !appActiveStateProvider.isAppActive().first()
                                ) {
                                    youTubeVideoController.selectVideoAsync(videoId, false)
                                    delay(1.seconds)
                                }
                            }.first()
                    }
                    requestPlayerState()
                }
        }
        // if the app is set to active, check the player state
        coroutineScope.launch {
            appActiveStateProvider.isAppActive()
                .collect { isAppActive ->
                    youTubeVideoController.prepare()
                    // Only asks peers for the state when the activity is YouTube; prepare runs on
                    // every change of the active state regardless.
                    if (isAppActive && isYouTubeActivity.first()) {
                        requestPlayerState()
                    }
                }
        }
        // if the video id is changed locally, set that to the space and repository
        coroutineScope.launch {
            youTubeVideoController.videoId
                .collect { videoId ->
                    when (videoId) {
                        null -> inAppNotificationHandler.dismiss()
                        else -> inAppNotificationHandler.post(
                            title = videoId.value,
                            content = "video changed remotely"
                        )
                    }
                    // The notification is posted or dismissed even when the activity is not
                    // YouTube; only the space update and state request are skipped.
                    if (!isYouTubeActivity.first()) return@collect
                    // Runs on a dedicated executor so writing the selection to the space does not
                    // block this collector; requestPlayerState then waits until the space reports
                    // a selected id.
                    selectYouTubeVideoExecutor.requestExecution {
                        spaceRepository.selectYouTubeVideoId(videoId)
                        requestPlayerState()
                    }
                }
        }
        // if the selected video is changed through another path, reset version
        coroutineScope.launch {
            selectedYouTubeVideoId
                .collect {
                    // Also fires for the initial value, so the version starts at 0 until the first
                    // state is seen.
                    playbackStateVersion = 0
                }
        }
        // if the party status changes, play back the video
        coroutineScope.launch {
            partyStatus
                .withPreviousValue()
                .collect { (previousPartyStatus, partyStatus) ->
                    if (previousPartyStatus !is PartyStatus.Idle && partyStatus is PartyStatus.Idle) {
                        youTubeVideoController.clearVideo()
                    }
                }
        }
        coroutineScope.launch {
            // only play back the video when a video is selected, party is in progress
            // and activity is youtube
            combine(selectedYouTubeVideoId, partyStatus, ::Pair)
                .collect { (videoId, partyStatus) ->
                    val currentUserId = userRtcUserId.first() ?: return@collect
                    if (!isYouTubeActivity.first()) return@collect

                    // party is not in progress, return
                    if (partyStatus !is PartyStatus.InProgress) {
                        youTubeVideoController.pause()
                        return@collect
                    }

                    // if party is in progress and there is no video selected, pause music and request the player state
                    if (videoId == null) {
                        audioVolumeHelper.pauseMusic("youtube-activity")
                        requestPlayerState()
                        return@collect
                    }

                    val activeFakeUserIds =
                        partyRepository.getAllowedFakeUserIds().first().activeFakeUserIds
                    val currentUserFakeIds = partyRepository.currentUserFakeIds.firstOrNull()
                    val primaryRtcId = partyRepository.getPrimaryRtcUserOrLatest().rtcUserId
                    // Plays when this user is the primary, when any of this user's fake ids is
                    // active and a primary exists, or when this user's id is its own first fake
                    // id. With no fake ids known, only the primary check applies.
                    val shouldPlay =
                        primaryRtcId == currentUserId ||
                                currentUserFakeIds != null &&
                                ((primaryRtcId != null && currentUserFakeIds.any { it in activeFakeUserIds }) ||
                                        // if current user is first fake id
                                        currentUserFakeIds.getOrNull(0) == currentUserId)

                    if (shouldPlay) {
                        youTubeVideoController.play()
                    } else {
                        youTubeVideoController.pause()
                    }
                }
        }
        // if the state is changed locally, distribute it and update version
        coroutineScope.launch {
            youTubeVideoController.state.collect { state ->
                if (youTubeVideoController.isUpdatingPlaybackState) {
                    logger.d {
                        "skipped YouTubeVideoCoordinator state update handling because isUpdatingPlaybackState is true"
                    }
                    return@collect
                }
                when (state) {
                    is YouTubeVideoControllerState.Updating,
                    YouTubeVideoControllerState.Idle -> return@collect

                    is YouTubeVideoControllerState.Playing -> {
                        val playbackState = state.playbackState
                        // skip cued events while the video is already playing
                        if (state.playbackState.isPlaying &&
                            state.playbackState.state == YouTubePlaybackState.State.CUED
                        ) {
                            logger.d {
                                "skipping cued state with playback state = ${playbackState.state}"
                            }
                            return@collect
                        }
                        // The first Playing state only seeds the remembered value; nothing is
                        // broadcast for it because it is compared against itself. Later states are
                        // broadcast only when isPlaying flips, so time-only changes never go out.
                        if (isPlayingRemotely == null) {
                            isPlayingRemotely = playbackState.isPlaying
                        }
                        // increment version
                        playbackStateVersion++
                        if (isPlayingRemotely == playbackState.isPlaying) {
                            return@collect
                        }
                        isPlayingRemotely = playbackState.isPlaying
                        val message = RtcMessage.UpdateYouTubePlayerState(
                            playbackStateVersion = playbackStateVersion,
                            isPlaying = playbackState.isPlaying,
                            time = playbackState.time
                        )
                        logger.d {
                            "broadcasting updated player state: $message"
                        }
                        rtcMessageRepository.broadcastMessage(
                            message
                        )
                    }
                }
            }
        }

        // if we receive a message, act on it
        coroutineScope.launch {
            rtcMessageRepository.messages.collect { (message, sender) ->
                if (!isYouTubeActivity.first()) return@collect
                when (message) {
                    is RtcMessage.PartyStateAndGroupInfo,
                    is RtcMessage.RequestSpaceId,
                    is RtcMessage.SpaceId,
                    is RtcMessage.JoinOfferFromStageId,
                    is RtcMessage.RequestVideoForPeer,
                    is RtcMessage.Heart,
                    is RtcMessage.RequestPartyState,
                    is RtcMessage.UpdatePartyState,
                    is RtcMessage.Close,
                    is RtcMessage.EmojiPressed -> return@collect

                    is RtcMessage.UpdateYouTubePlayerState -> {
                        val currentUserId = userRtcUserId.first()
                        // ignore messages sent by the current user
                        if (sender == currentUserId) return@collect

                        logger.d {
                            "received updated youtube state message $message from $sender"
                        }

                        // if we're in a Zoom meeting, do not update
                        val isConferencingWithZoom =
                            videoController.state.first() is VideoControllerState.InProgress
                        if (isConferencingWithZoom) return@collect

                        // always take the latest message
                        if (playbackStateVersion > message.playbackStateVersion) {
                            return@collect
                        }

                        logger.d {
                            "updating state with message $message"
                        }
                        youTubeVideoController.updatePlaybackState(
                            requestedState = when {
                                message.isPlaying -> YouTubePlaybackState.State.PLAYING
                                else -> YouTubePlaybackState.State.PAUSED
                            }
                        ) {
                            time = message.time
                        }
                        playbackStateVersion = message.playbackStateVersion
                    }

                    is RtcMessage.RequestYouTubePlayerState -> {
                        respondWithPlayerState(sender)
                    }

                    is RtcMessage.UpdateYouTubeVideo -> {
                        val videoId = message.videoId
                        // Applied only when the id differs from the one the controller holds; a
                        // repeat of the current video is ignored. The version is reset to 0 for
                        // the new video.
                        if (youTubeVideoController.videoId.first()?.value != videoId) {
                            youTubeVideoController.updatePlaybackState(
                                requestedState = when {
                                    message.isPlaying -> YouTubePlaybackState.State.PLAYING
                                    else -> YouTubePlaybackState.State.PAUSED
                                }
                            ) {
                                this.videoId = YouTubeVideoId(videoId)
                                time = message.time
                                playbackStateVersion = 0
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Suspends until some video is selected, so callers can hang here indefinitely while no video
     * is chosen.
     */
    private suspend fun requestPlayerState() {
        // wait for a video to be selected
        selectedYouTubeVideoId.first {
            it != null
        }
        logger.d { "broadcasting requesting player state" }
        // request player state from others
        rtcMessageRepository.broadcastMessage(
            RtcMessage.RequestYouTubePlayerState()
        )
    }

    private suspend fun respondWithPlayerState(rtcUserId: RtcUserId) {
        // Version 0 means no state has been seen or applied since the selected video last changed,
        // so there is nothing worth answering with. Peers asking will get a reply only from
        // someone holding a newer state.
        if (playbackStateVersion == 0) {
            logger.d { "skipped request due to version being 0" }
            return
        }
        // Replies only while the app is active, so a backgrounded player is never offered as the
        // source of truth.
        if (!appActiveStateProvider.isAppActive().first()) {
            logger.d { "skipped request due to app being backgrounded" }
            return
        }
        // A state read mid-update could be half applied, so no reply is sent.
        if (youTubeVideoController.isUpdatingPlaybackState) {
            logger.d {
                "skipped request due to currently updating playback state"
            }
            return
        }
        // send the player state based on local state
        val playbackState = youTubeVideoController.getPlaybackState()
        val state = RtcMessage.UpdateYouTubePlayerState(
            playbackStateVersion = playbackStateVersion,
            isPlaying = playbackState.isPlaying,
            time = playbackState.time
        )
        logger.d { "sending player state to ($rtcUserId): $state" }
        rtcMessageRepository.sendMessage(rtcUserId, state)
    }

    /**
     * A new flow is built on every access; callers take first(), so each read reflects the current
     * identity. Identity.None maps to null.
     */
    private val userRtcUserId: Flow<RtcUserId?>
        get() = accountRepository.identity.flatMapLatest { identity ->
            when (identity) {
                AccountRepository.Identity.None -> flowOf(null)
                is AccountRepository.Identity.AnonymousGuest -> flowOf(identity.rtcUserId)
                is AccountRepository.Identity.Registered -> flowOf(identity.rtcUserId)
            }
        }

    companion object
}
