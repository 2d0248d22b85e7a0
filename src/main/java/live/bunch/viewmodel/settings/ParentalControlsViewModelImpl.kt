/*
 * View model for the parental controls settings screen, turning toggles and taps into repository
 * writes that require a passcode. Each handler launches on the injected coroutine scope and gets a
 * passcode either from the helper or by sending the user through the enter-new and verify
 * navigators. It then runs the repository call inside one shared executor, whose error handler
 * navigates to the unable-to-set-passcode screen. A replaying shared flow makes
 * arePublicSpacesDisabled re-subscribe to the repository whenever a change is abandoned or fails,
 * so the toggle returns to the stored value.
 */
package live.bunch.viewmodel.settings

import amplitude.ampli.AccountParentalControlsChanged
import amplitude.ampli.AccountParentalControlsCreated
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.metrics.MetricsTracker
import live.bunch.network.requireSuccess
import live.bunch.repository.parental_controls.ParentalControlsRepository
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ParentalControlsViewModelImpl(override val scope: Scope)
    : ParentalControlsViewModel, KoinScopeComponent {
    private val coroutineScope: CoroutineScope by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val parentalControlsRepository: ParentalControlsRepository by inject()
    private val confirmDisableNavigator: ParentalControlsConfirmDisableViewModel.Navigator by inject()
    private val enterNewPasscodeNavigator: ParentalControlsEnterNewPasscodeViewModel.Navigator by inject()
    private val unableToSetPasscodeNavigator: ParentalControlsUnableToSetPasscodeViewModel.Navigator by inject()
    private val verifyPasscodeNavigator: ParentalControlsVerifyPasscodeViewModel.Navigator by inject()
    private val parentalControlsHelper: ParentalControlsHelper by inject()
    private val metricsTracker: MetricsTracker by inject()

    /**
     * Every repository write below runs through this executor, so a failed write in any handler
     * reaches this single handler. The handler re-emits on the reemitter, which resets the public
     * spaces toggle even when the failure came from changing or disabling the passcode.
     */
    private val parentalControlsExecutor = asyncExecutorProvider.newExecutor(
            "parentalControls",
            SimpleErrorHandler {
                unableToSetPasscodeNavigator.navigateToParentalControlsUnableToSetPasscode()
                // Re-emit so the toggle reflects the stored value again
                toggleFlowReemitter.emit(Unit)
                true
            }
    )

    override val areParentalControlsEnabled: Flow<Boolean> by lazy { parentalControlsRepository.areParentalControlsEnabled }

    /**
     * Replay of one with DROP_OLDEST means emit never suspends, so callers can signal a reset from
     * any coroutine without waiting for a collector.
     */
    private val toggleFlowReemitter: MutableSharedFlow<Unit> by lazy { MutableSharedFlow(1, onBufferOverflow = BufferOverflow.DROP_OLDEST) }

    override val arePublicSpacesDisabled: Flow<Boolean> by lazy {
        // onStart supplies the first Unit so collection starts at once. Each later Unit makes
        // flatMapLatest cancel the current repository flow and subscribe again. For example, the
        // user switches it on and then backs out of passcode entry: one Unit is emitted, the flow
        // re-subscribes, and the switch shows the stored false again.
        toggleFlowReemitter.onStart { emit(Unit) }.flatMapLatest { parentalControlsRepository.arePublicSpacesDisabled }
    }

    /**
     * Reads the current value of each setting through first() and sends both as user properties,
     * so it reflects whatever the repository holds after a successful write.
     */
    private suspend fun updateMetricsUserProperties() {
        metricsTracker.identify(null, mapOf(
            "accountSettingsAreParentalControlsEnabled" to areParentalControlsEnabled.first(),
            "accountSettingsArePublicSpacesDisabled" to arePublicSpacesDisabled.first(),
        ))
    }

    override fun onDisablePublicSpacesToggled(isToggled: Boolean) {
        coroutineScope.launch {
            // A request that matches the current state is ignored, so duplicate toggle events
            // cause no navigation and no write.
            if (isToggled == arePublicSpacesDisabled.first()) {
                // No action needs to be taken if they weren't changed
                return@launch
            }
            // Decides whether an existing passcode can be reused or a new one must be created
            // first.
            if (parentalControlsRepository.areParentalControlsEnabled.first()) {
                // If parental controls are already enabled, we just need to get the current
                // passcode and then update the public spaces setting
                parentalControlsHelper.getOrUnlockPasscode()?.let { passcode ->
                    parentalControlsExecutor.executeAsync {
                        val result = parentalControlsRepository.setArePublicSpacesDisabled(isToggled, passcode)
                        result.requireSuccess()
                    }
                } ?: run {
                    // No passcode was obtained, so the switch is reset to the stored value.
                    toggleFlowReemitter.emit(Unit)
                }
            } else {
                // If parental controls aren't enabled, we need to ask the user for a new passcode,
                // verify it, and then update the public spaces setting
                enterNewPasscodeNavigator.navigateToParentalControlsEnterNewPasscode().value
                        ?.let { passcode ->
                            verifyPasscodeNavigator.navigateToParentalControlsVerifyPasscode(passcode).value
                                    ?.let { verifiedPasscode ->
                                        parentalControlsExecutor.executeAsync {
                                            // On this path the first write both sets a new
                                            // passcode and changes the setting, so the Created
                                            // event is tracked here and not in the other branch.
                                            val result = parentalControlsRepository.setArePublicSpacesDisabled(isToggled, verifiedPasscode)
                                            result.requireSuccess()
                                            // Runs only after requireSuccess returns, so user
                                            // properties are refreshed from the newly stored
                                            // values.
                                            updateMetricsUserProperties()
                                            metricsTracker.track(AccountParentalControlsCreated())
                                        }
                                    } ?: run {
                                        // Verification returned no passcode, so the toggle is
                                        // reset.
                                        toggleFlowReemitter.emit(Unit)
                                    }
                        } ?: run {
                            // Entry of a new passcode returned nothing, so the toggle is reset.
                            toggleFlowReemitter.emit(Unit)
                        }
            }
        }
    }

    override fun onChangePasscodeTapped() {
        coroutineScope.launch {
            // A null result ends the coroutine quietly. No reset is needed here because no toggle
            // was changed.
            val oldPasscode = parentalControlsHelper.getOrUnlockPasscode(
                    useCurrentPasscodeNavigator = true,
                    showNotification = false
            ) ?: return@launch
            // The inner lambda's passcode shadows the outer one, so changePasscode receives the
            // verified value, not the first entry.
            enterNewPasscodeNavigator.navigateToParentalControlsEnterNewPasscode()
                    .value
                    ?.let { passcode ->
                        verifyPasscodeNavigator.navigateToParentalControlsVerifyPasscode(passcode)
                                .value
                                ?.let { passcode ->
                                    parentalControlsExecutor.executeAsync {
                                        val result = parentalControlsRepository
                                                .changePasscode(oldPasscode, passcode)
                                        result.requireSuccess()
                                        updateMetricsUserProperties()
                                        metricsTracker.track(AccountParentalControlsChanged())
                                    }
                                }
                    }
        }
    }

    override fun onDisableParentalControlsTapped() {
        coroutineScope.launch {
            // If no passcode is obtained, or the confirmation returns null or false, nothing is
            // written.
            parentalControlsHelper.getOrUnlockPasscode()
                    ?.let { passcode ->
                        confirmDisableNavigator
                                .navigateToParentalControlsConfirmDisable()
                                .value
                                ?.let { confirmed ->
                                    if (confirmed) {
                                        parentalControlsExecutor.executeAsync {
                                            // The disable path calls changePasscode with a null
                                            // new passcode. No metrics are tracked on this path.
                                            val result = parentalControlsRepository.changePasscode(
                                                    existingPasscode = passcode,
                                                    newRawPasscode = null
                                            )
                                            result.requireSuccess()
                                        }
                                    }
                                }
                    }
        }
    }

    /**
     * Delegates to the repository's lockParentalControls whenever the screen is left.
     */
    override fun onScreenExited() = parentalControlsRepository.lockParentalControls()
}
