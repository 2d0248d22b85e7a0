/*
 * Keeps the local media controller's release-microphone-when-muted setting in step with the
 * current space's breakout party status. Once the app first becomes active, it launches a
 * coroutine on the injected scope that maps every current-space emission to that status. It then
 * pushes the resulting boolean to the controller each time.
 */
package live.bunch.video

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.model.PartyStatus
import live.bunch.repository.AppActiveDependency
import live.bunch.repository.space.SpaceRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class VideoResourceReleaseCoordinatorImpl : VideoResourceReleaseCoordinator, KoinComponent, AppActiveDependency {
    private val spaceRepository by inject<SpaceRepository>()
    private val videoController by inject<VideoController>()
    private val localMediaController
        get() = videoController.localMedia
    private val scope by inject<CoroutineScope>()

    override fun onAppFirstBecameActive() {
        scope.launch {
            spaceRepository.currentSpace
                .map { it?.breakoutParty?.partyDetails?.status }
                .collect { currentPartyStatus ->
                    val releaseMicrophone = when (currentPartyStatus) {
                        null,
                        PartyStatus.PASSIVE,
                        PartyStatus.SEMI_PASSIVE,
                        -> true

                        PartyStatus.ACTIVE -> false
                    }
                    localMediaController.setReleaseMicrophoneWhenMuted(releaseMicrophone)
                }
        }
    }
}
