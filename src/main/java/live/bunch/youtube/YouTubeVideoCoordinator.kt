package live.bunch.youtube

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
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
import live.bunch.viewmodel.party.PartyActivitySelectionHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class YouTubeVideoCoordinator :
    AppActiveDependency,
    KoinComponent {

    internal val logger: Logger = Logger.withTag("YouTubeVideoCoordinator")
    internal val appActiveStateProvider: AppActiveStateProvider by inject()
    private val accountRepository: AccountRepository by inject()
    internal val partyRepository: PartyRepository by inject()
    internal val spaceRepository: SpaceRepository by inject()
    internal val rtcMessageRepository: RtcMessageRepository by inject()
    private val abTestingRepository: AbTestingRepository by inject()
    internal val youTubeVideoController: YouTubeVideoController by inject()
    internal val audioVolumeHelper: AudioVolumeHelper by inject()
    internal val partyActivitySelectionHelper: PartyActivitySelectionHelper by inject()
    internal val inAppNotificationHandler: InAppNotificationHandler by inject()
    internal val videoController: VideoController by inject()
    internal val osContext: OsContext by inject()
    internal val coroutineScope: CoroutineScope by inject(named("application-wide-coroutine-scope"))

    private val asyncExecutorProvider: AsyncExecutorProvider by inject()

    internal var hasAutoPlayedVideo = false

    // version is set to zero when a new video is selected and incremented with each update
    internal var playbackStateVersion: Int = 0

    internal var wasPreviouslyUpdatingState = false

    internal val selectedYouTubeVideoId: Flow<YouTubeVideoId?> by lazy {
        SelectedYouTubeVideoIdFlow(spaceRepository.currentSpace).distinctUntilChanged()
    }

    private val isYouTubeActivity: Flow<Boolean> by lazy {
        IsYouTubeActivityFlow(spaceRepository.currentSpace).distinctUntilChanged()
    }

    private val partyStatus: Flow<PartyStatus?> by lazy {
        PartyStatusFlow(spaceRepository.currentSpace).distinctUntilChanged()
    }

    internal val selectYouTubeVideoExecutor: AsyncExecutorProvider.AsyncExecutor = asyncExecutorProvider.newExecutor(
        "YouTubeVideoCoordinator.SelectYouTubeVideo",
        fallbackToDefaultErrorHandler()
    )

    internal var isPlayingRemotely: Boolean? = null

    override fun onAppFirstBecameActive() {
        coroutineScope.launch {
            abTestingRepository.isYoutubeActivityEnabled()
                .first { it }
            start()
        }
    }

    private fun start() {
        // load or unload the selected video
        coroutineScope.launch { selectedYouTubeVideoId.collect(YouTubeVideoLoader(this@YouTubeVideoCoordinator)) }
        // if the video id is changed locally, set that to the party's activity
        coroutineScope.launch { youTubeVideoController.videoId.collect(YouTubeVideoIdCollector(this@YouTubeVideoCoordinator)) }
        // if the state is changed locally, distribute it and update version
        coroutineScope.launch { youTubeVideoController.state.collect(YouTubePlayerStateBroadcaster(this@YouTubeVideoCoordinator)) }
        // if we receive a message, act on it
        coroutineScope.launch { rtcMessageRepository.getMessages().collect(RtcMessageCollector(this@YouTubeVideoCoordinator)) }
        // if the app is set to active, check the player state
        coroutineScope.launch { appActiveStateProvider.isAppActive().collect(PlaybackStateCollector(this@YouTubeVideoCoordinator)) }
        // pause when the party becomes active
        coroutineScope.launch {
            partyStatus.filterNotNull().withPreviousValue()
                .collect(YouTubePartyActivationCollector(this@YouTubeVideoCoordinator))
        }
        // lower the music while a video plays in an active party
        coroutineScope.launch {
            combine(selectedYouTubeVideoId, partyStatus.filterNotNull(), ::Pair)
                .collect(MusicVolumeDucker(this@YouTubeVideoCoordinator))
        }
        // turn the camera off when the YouTube activity starts
        coroutineScope.launch { isYouTubeActivity.collect(CameraEnabledCollector(this@YouTubeVideoCoordinator)) }
    }

    /**
     * Suspends until some video is selected, so callers can hang here indefinitely while no video
     * is chosen.
     */
    internal suspend fun requestPlayerState() {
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

    internal suspend fun respondWithPlayerState(sender: RtcUserId) {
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
        val playbackState = youTubeVideoController.playbackState
        val state = RtcMessage.UpdateYouTubePlayerState(
            version = playbackStateVersion,
            isPlaying = playbackState.isPlaying,
            time = playbackState.time
        )
        logger.d { "sending player state to ($sender): $state" }
        rtcMessageRepository.sendMessage(sender, state)
    }

    /**
     * A new flow is built on every access; callers take first(), so each read reflects the current
     * identity. No account maps to null.
     */
    internal val userRtcUserId: Flow<RtcUserId?>
        get() = accountRepository.identity.transformLatest { SelectedAccountVideoFlow(this@YouTubeVideoCoordinator)(this, it) }

    companion object
}
