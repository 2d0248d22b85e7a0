/*
 * Pauses or resumes the local video stream from app, picture-in-picture and device activity: once
 * the app first becomes active, a coroutine combines these three flows and sends each recomputed
 * pause flag to the video controller.
 */
package live.bunch.video

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import live.bunch.core.AppActiveStateProvider
import live.bunch.core.OsContext
import live.bunch.core.isAndroid
import live.bunch.platform.DeviceActiveStateProvider
import live.bunch.repository.AppActiveDependency
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LocalVideoStreamStateCoordinatorImpl :
    LocalVideoStreamStateCoordinator,
    KoinComponent,
    AppActiveDependency {
    private val appActiveStateProvider: AppActiveStateProvider by inject()
    private val deviceActiveStateProvider: DeviceActiveStateProvider by inject()
    private val videoController: VideoController by inject()
    private val osContext: OsContext by inject()
    private val scope: CoroutineScope by inject()

    /**
     * The launched collector keeps running for as long as the injected scope does.
     */
    override fun onAppFirstBecameActive() {
        scope.launch {
            val isAppStateFlow = appActiveStateProvider.isAppActive()
            val isPictureInPictureModeFlow = appActiveStateProvider.isInPictureInPictureMode()

            // Emits once every flow has a value, then again whenever any of them changes.
            combine(
                isAppStateFlow,
                deviceActiveStateProvider.isDeviceActive,
                isPictureInPictureModeFlow,
            ) { isActive, isDeviceStateFlow, isPictureInPictureMode ->
                val shouldPause = !isActive && !isPictureInPictureMode

                // Same as shouldPause || !isDeviceStateFlow, so an inactive device pauses the
                // stream even in picture-in-picture mode.
                if (osContext.isAndroid) {
                    // On Android the stream only runs while the app is visible and the device is active
                    !(!shouldPause && isDeviceStateFlow)
                } else {
                    // Device activity is ignored here; picture-in-picture keeps the stream running
                    // even while the app is inactive.
                    shouldPause
                }
            }.collect { shouldPause -> videoController.localMedia.setPauseVideoStream(shouldPause) }
        }
    }
}
