/*
 * Verifies a typed passcode against the compareRawPasscode given at construction.
 * onPasscodeChanged keeps only full-length input in verifyRawPasscode, which drives
 * isNextButtonEnabled and is what onNextTapped checks on the injected coroutine scope. A match is
 * produced as the navigation result, a mismatch opens the verification-failed screen instead, and
 * cancel goes through the same result producer.
 */
package live.bunch.viewmodel.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class ParentalControlsVerifyPasscodeViewModelImpl(
    private val compareRawPasscode: String,
    override val scope: Scope
) : ParentalControlsVerifyPasscodeViewModel, KoinScopeComponent {

    private val verificationFailedNavigator: ParentalControlsVerificationFailedViewModel.Navigator by inject()
    private val coroutineScope: CoroutineScope by inject()
    private val resultProducer: NavigationResultProducer<String> by inject()

    // Holds the entered passcode only once it has the full length, otherwise null
    private val verifyRawPasscode = MutableStateFlow<String?>(null)

    /**
     * Each read returns a new mapped flow that emits true only while a full-length passcode is
     * stored.
     */
    override val isNextButtonEnabled: Flow<Boolean> get() {
        return verifyRawPasscode.map {
            it != null
        }
    }

    override val passcodeLength: Int
        get() = PASSCODE_LENGTH

    override fun onPasscodeChanged(passcode: String) {
        // With length 4, "123" and "12345" both store null so Next disables, while "1234" is
        // stored as is.
        verifyRawPasscode.value = if (passcode.length == PASSCODE_LENGTH) passcode else null
    }

    override fun onNextTapped() {
        coroutineScope.launch {
            // first() on a StateFlow returns its current value at once; null means no full-length
            // passcode, so the tap does nothing.
            val verifyRawPasscode = verifyRawPasscode.first() ?: return@launch
            if (verifyRawPasscode != compareRawPasscode) {
                // No result is produced on a mismatch; the coroutine ends once the failure
                // screen's navigation returns.
                verificationFailedNavigator.navigateToParentalControlsVerificationFailed()
                return@launch
            }
            resultProducer.produce(verifyRawPasscode)
        }
    }

    override fun onCancelTapped() {
        resultProducer.cancel()
    }

    private companion object {
        private const val PASSCODE_LENGTH = 4
    }
}
