/*
 * Drives a music player from three inputs: whether the app is active, a play flag set by the
 * caller, and a stream of music URLs. autoplay starts a coroutine that merges these inputs into a
 * (shouldPlay, url) pair. For each distinct pair, it either loads and plays the URL or stops and
 * releases the player. Play and stop work go to separate async executors, which both report
 * through in-app events. A stop is also queued when the collecting coroutine ends.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import live.bunch.core.AppActiveStateProvider
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.URL
import live.bunch.network.requireSuccess
import live.bunch.platform.MusicPlayerController
import live.bunch.repository.APP_WIDE_TRACKING_ASYNC_OPERATIONS
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.utils.sendInAppEvent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class AutoplayMusicHelper(
    private val musicUrl: Flow<URL?>,
    override val scope: Scope
) : KoinScopeComponent {

    private val musicPlayerController: MusicPlayerController by inject()
    private val appActiveStateProvider: AppActiveStateProvider by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject( qualifier = APP_WIDE_TRACKING_ASYNC_OPERATIONS)
    private val inAppNotificationHandler: InAppNotificationHandler by inject()
    private val coroutineScope: CoroutineScope by inject()

    private val playMusicExecutor =
        asyncExecutorProvider.newExecutor("PlayMusic", inAppNotificationHandler.sendInAppEvent())
    private val stopMusicExecutor =
        asyncExecutorProvider.newExecutor("StopMusic", inAppNotificationHandler.sendInAppEvent())

    private var canPlay = false
    private val canPlayFlow = MutableStateFlow(false)

    /**
     * Pushes the flag into canPlayFlow, so a running autoplay collector re-evaluates play or stop
     * on each change.
     */
    fun setCanPlay(value: Boolean) {
        canPlay = value
        canPlayFlow.value = value
    }

    fun autoplay() {
        coroutineScope.launch {
            // Example: app active, play flag true and URL null give (true, null), which stops the
            // music. An identical repeated pair is dropped, so the same URL is not reloaded.
            appActiveStateProvider.isAppActive()
                .combine(canPlayFlow) { appActive, canPlay -> appActive && canPlay }
                .combine(musicUrl) { playMusic, url -> playMusic to url }
                .distinctUntilChanged()
                .collectLatest { (playMusic, url) ->
                    if (playMusic && url != null) playMusic(url) else stopMusic()
                }
        }.invokeOnCompletion {
            // This runs on normal completion, cancellation or failure alike.
            stopMusic()
        }
    }

    private fun stopMusic() {
        // The player is stopped before it is released.
        stopMusicExecutor.executeAsync {
            musicPlayerController.stop().requireSuccess()
            musicPlayerController.release()
        }
    }

    private fun playMusic(url: URL) {
        playMusicExecutor.executeAsync {
            // The URL is loaded before play is called, and each result is checked with
            // requireSuccess.
            musicPlayerController.load(url).requireSuccess()
            musicPlayerController.play(true).requireSuccess()
        }
    }
}
