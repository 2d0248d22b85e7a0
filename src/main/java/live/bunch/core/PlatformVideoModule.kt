/*
 * Builds a Koin module where one Agora-backed object serves four video interfaces. An audio focus
 * coordinator and a rendering hub are added on top. The hub depends on that shared object through
 * VideoViewProvider.
 */
package live.bunch.core

import kotlinx.coroutines.CoroutineScope
import live.bunch.audio.AudioFocusCoordinator
import live.bunch.audio.AudioFocusCoordinatorImpl
import live.bunch.model.AgoraConfig
import live.bunch.platform.AudioFocusProxy
import live.bunch.repository.space.SpaceRepository
import live.bunch.video.AgoraVideoImpl
import live.bunch.video.MuteController
import live.bunch.video.RtcMessenger
import live.bunch.video.VideoController
import live.bunch.video.VideoRenderingHub
import live.bunch.video.VideoViewProvider
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module

class PlatformVideoModule {

    fun module(): Module = module {
        // A single Agora instance serves all video-related interfaces.
        single {
            // Created lazily on the first request for any bound type. After that, every bound type
            // returns this same object, so mute, messaging and view state stay in one engine.
            AgoraVideoImpl(
                get<OsContext>().context,
                get<AgoraConfig>(),
                get<CoroutineScope>()
            )
        } binds arrayOf(
            VideoViewProvider::class,
            VideoController::class,
            MuteController::class,
            RtcMessenger::class
        )
        // SpaceRepository and AudioFocusProxy are not defined here and must come from another
        // loaded module.
        single<AudioFocusCoordinator> {
            AudioFocusCoordinatorImpl(
                get<SpaceRepository>(),
                get<AudioFocusProxy>(),
                get<CoroutineScope>()
            )
        }
        // VideoViewProvider resolves to the AgoraVideoImpl singleton above, so the hub renders
        // through the same engine instance.
        single { VideoRenderingHub(get<VideoViewProvider>()) }
    }
}
