/*
 * Warns Android users when music volume is above 0.4 while a YouTube activity plays in an active
 * breakout party with the microphone on. The companion's emitter watches this condition and yields
 * a new view model each time it turns true. Each instance reuses the same check, and its adjust
 * action drops the volume to the threshold.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import live.bunch.core.OsContext
import live.bunch.core.isAndroid
import live.bunch.model.AccountId
import live.bunch.model.PartyStatus
import live.bunch.model.activity.ActivityDetails
import live.bunch.platform.AudioVolumeHelper
import live.bunch.repository.space.SpaceRepository
import live.bunch.video.VideoController
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class YouTubeVolumeCausingEchoViewModelImpl(
    override val scope: Scope,
) : InAppNotificationItemViewModelImpl(), InAppNotificationViewModel.YouTubeVolumeCausingEchoViewModel {

    companion object {
        private fun isRelevant(
            osContext: OsContext,
            spaceRepository: SpaceRepository,
            audioVolumeHelper: AudioVolumeHelper,
            videoController: VideoController,
        ): Flow<Boolean> = if (osContext.isAndroid) {
            // Recomputes whenever any source emits, once each has emitted at least once; a missing
            // space or party yields false.
            combine(
                spaceRepository.currentSpace,
                audioVolumeHelper.musicVolume,
                videoController.localMedia.isMicrophoneEnabled,
            ) { space, musicVolume, isMicEnabled ->
                val isPlayingYoutube = space?.breakoutParty?.partyDetails?.selectedActivity is ActivityDetails.YouTube
                val isSpaceActive = space?.breakoutParty?.partyDetails?.status == PartyStatus.ACTIVE
                // Example: volume 0.5, YouTube selected, party ACTIVE and mic on give true, while
                // volume exactly 0.4 gives false because the check is strict.
                musicVolume > 0.4f && isPlayingYoutube && isSpaceActive && isMicEnabled
            }
        } else {
            // Other platforms never emit true, so emitter never produces an instance there.
            flowOf(false)
        }

        /**
         * distinctUntilChanged before filter yields one instance per change to true, including a
         * first true value, and repeated true readings add none.
         */
        fun emitter(scope: Scope): Flow<YouTubeVolumeCausingEchoViewModelImpl> = isRelevant(
            osContext = scope.get(),
            spaceRepository = scope.get(),
            audioVolumeHelper = scope.get(),
            videoController = scope.get(),
        ).distinctUntilChanged().filter { it }.map {
            // Wait a moment before showing the notification
            delay(3000)
            YouTubeVolumeCausingEchoViewModelImpl(scope)
        }
    }

    private val osContext: OsContext by inject()
    private val audioVolumeHelper: AudioVolumeHelper by inject()
    private val videoController: VideoController by inject()
    override val timeout: Duration = Duration.INFINITE
    override val profileIds: List<AccountId> = emptyList()
    override val pushId: Nothing? = null

    override fun isRelevant(): Flow<Boolean> = isRelevant(osContext, spaceRepository, audioVolumeHelper, videoController)

    override fun onAdjustTapped() {
        onActionButtonTapped()
        // Setting exactly 0.4 fails the strict check above, so isRelevant turns false.
        audioVolumeHelper.setMusicVolume(0.4f)
    }
}
