/*
 * Handles internal options taps by launching coroutines in the supplied scope: a deliberate crash,
 * a log export, and disabling developer mode after confirmation. Disabling suspends until the
 * confirmation navigator returns its Boolean, and it acts only when that result is true.
 */
package live.bunch.viewmodel.development

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import live.bunch.core.BunchLogger
import live.bunch.repository.settings.SettingsRepository
import live.bunch.viewmodel.navigation.NavigationResultProducer

class InternalOptionsViewModelImpl(
    private val confirmDisableDeveloperModeNavigator: ConfirmDisableDeveloperModeViewModel.Navigator,
    private val settingsRepository: SettingsRepository,
    private val navigationResultProducer: NavigationResultProducer<Unit>,
    private val bunchLogger: BunchLogger,
    private val scope: CoroutineScope
) : InternalOptionsViewModel {
    
    override fun onForceCrashTapped() {
        scope.launch {
            internalCrash()
        }
    }
    
    /**
     * The exception is thrown while collecting a one-element flow, so it escapes the launched
     * coroutine and goes to the scope's error handling.
     */
    private suspend fun internalCrash() {
        flowOf(true).collect {
            throw IllegalArgumentException("Houston, we have a problem")
        }
    }
    
    override fun onExportLogsTapped() {
        scope.launch {
            bunchLogger.exportLogs()
        }
    }
    
    override fun onDisableDeveloperModeTapped() {
        scope.launch {
            val result = confirmDisableDeveloperModeNavigator.navigateToConfirmDisableDeveloperMode()
            // A false or null result, such as from cancel, leaves both this screen's result and
            // the setting untouched.
            if (result.value == true) {
                // This screen's Unit result is produced before the setting is persisted as
                // disabled.
                navigationResultProducer.produce(Unit)
                settingsRepository.setDevelopmentModeEnabled(false)
            }
        }
    }
}
