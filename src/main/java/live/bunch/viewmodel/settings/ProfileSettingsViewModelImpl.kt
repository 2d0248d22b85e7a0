package live.bunch.viewmodel.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import live.bunch.core.FeatureFlags
import live.bunch.repository.settings.SettingsRepository
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * Dependencies resolve lazily from the given Koin scope on first use, so a missing binding fails
 * at that point, not at construction.
 */
class ProfileSettingsViewModelImpl(
    override val scope: Scope
) : ProfileSettingsViewModel, KoinScopeComponent {

    private val settingsRepository: SettingsRepository by inject()
    private val parentalControlsNavigator: ParentalControlsViewModel.Navigator by inject()
    private val featureFlags: FeatureFlags by inject()
    private val coroutineScope: CoroutineScope by inject()

    /**
     * Re-reads the repository flow on every access rather than caching one instance.
     */
    override val isSoundEffectsEnabled: Flow<Boolean>
        get() = settingsRepository.isSoundEffectsEnabled

    /**
     * Fire-and-forget: the write runs on the injected scope, so the call returns before the
     * setting is stored and errors surface only there.
     */
    override fun onSoundEffectsToggled(enabled: Boolean) {
        coroutineScope.launch {
            settingsRepository.setIsSoundEffectsEnabled(enabled)
        }
    }

    override fun onParentalControlsTapped() {
        parentalControlsNavigator.navigateToParentalControls()
    }
}
