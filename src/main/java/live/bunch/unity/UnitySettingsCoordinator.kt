/*
 * Keeps Unity's audio volume in step with the sound-effects setting once the app first becomes
 * active. Koin supplies the repository, bridge, executor provider and coroutine scope. The
 * activation callback starts a coroutine that collects the setting and hands each distinct value
 * to a dedicated executor, which calls the bridge.
 */
package live.bunch.unity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import live.bunch.bunchverse.unity.UnityBridge
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.network.requireSuccess
import live.bunch.repository.AppActiveDependency
import live.bunch.repository.settings.SettingsRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UnitySettingsCoordinator : AppActiveDependency, KoinComponent {
    private val settingsRepository: SettingsRepository by inject()
    private val unityBridge: UnityBridge by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val scope: CoroutineScope by inject()
    /**
     * Named executor whose task failures go to the default fallback error handler.
     */
    private val soundEffectsExecutor =
        asyncExecutorProvider.newExecutor("toggleSoundEffects", fallbackToDefaultErrorHandler())

    /**
     * Each call launches a new collector in the injected scope.
     */
    override fun onAppFirstBecameActive() {
        scope.launch {
            // Mirror the sound effects setting into Unity's audio volume
            settingsRepository
                .isSoundEffectsEnabled()
                .distinctUntilChanged()
                .collectLatest { enabled ->
                    soundEffectsExecutor.executeAsync {
                        // True gives full volume 1f and false gives 0f, so a repeated value never
                        // reaches here.
                        requireSuccess(unityBridge.setUnityAudioVolume(if (enabled) 1f else 0f))
                    }
                }
        }
    }
}
