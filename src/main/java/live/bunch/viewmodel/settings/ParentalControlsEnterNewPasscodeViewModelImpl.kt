/*
 * Collects a new passcode and returns it as the navigation result once it has exactly four
 * characters. onPasscodeChanged stores the entry, or null when the length is wrong.
 * isNextButtonEnabled is derived from that stored value. onNextTapped reads the value in an
 * injected coroutine scope and hands it to the result producer. onCancelTapped cancels the result
 * instead.
 */
package live.bunch.viewmodel.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * Implementation of [ParentalControlsEnterNewPasscodeViewModel] with a fixed 4-digit passcode length.
 */
class ParentalControlsEnterNewPasscodeViewModelImpl(
    override val scope: Scope,
) : ParentalControlsEnterNewPasscodeViewModel, KoinScopeComponent {
    private companion object {
        private const val PASSCODE_LENGTH: Int = 4
    }

    private val coroutineScope: CoroutineScope by inject()
    private val resultProducer: NavigationResultProducer<String> by inject()

    // Holds the passcode only once it has the full length, otherwise null.
    private val passcode: MutableStateFlow<String?> = MutableStateFlow(value = null)

    override val passcodeLength: Int = PASSCODE_LENGTH

    override val isNextButtonEnabled: Flow<Boolean>
        get() = passcode.map { it != null }

    override fun onPasscodeChanged(passcode: String) {
        // A shorter or longer entry clears the stored value. For example, "123" stores null and
        // disables Next, while "1234" is kept.
        this.passcode.value = passcode.takeIf { it.length == passcodeLength }
    }

    override fun onNextTapped() {
        coroutineScope.launch {
            // If no full-length passcode is stored when Next runs, the coroutine ends without
            // producing a result.
            val passcode = passcode.first() ?: return@launch
            resultProducer.produce(passcode)
        }
    }

    override fun onCancelTapped() {
        resultProducer.cancel()
    }
}
