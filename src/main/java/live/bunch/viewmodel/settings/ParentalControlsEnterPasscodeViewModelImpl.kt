/*
 * Holds the passcode typed on the parental-controls entry screen and returns a complete code
 * through an injected navigation result producer. Each change stores the text only when it has
 * exactly four characters, otherwise null. That state flow drives the Next button's enabled state
 * and is read once when Next is tapped.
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

class ParentalControlsEnterPasscodeViewModelImpl(
	override val scope: Scope,
) : ParentalControlsEnterPasscodeViewModel, KoinScopeComponent {

	override val passcodeLength: Int
		get() = PASSCODE_LENGTH

	override val isNextButtonEnabled: Flow<Boolean>
		get() = passcode.map { value -> value != null }

	override fun onPasscodeChanged(passcode: String) {
		// "123" and "12345" store null, while "1234" is stored as is; the characters themselves
		// are not checked.
		this.passcode.value = if (passcode.length != PASSCODE_LENGTH) null else passcode
	}

	override fun onNextTapped() {
		coroutineScope.launch {
			// first() returns the current value at once; null means no complete code was entered,
			// so nothing is produced.
			val code = passcode.first()
			if (code != null) {
				resultProducer.produce(code)
			}
		}
	}

	override fun onCancelTapped() {
		resultProducer.cancel()
	}

	private val coroutineScope: CoroutineScope by inject()
	private val resultProducer: NavigationResultProducer<String> by inject()

	private val passcode = MutableStateFlow<String?>(null)

	private companion object {
		const val PASSCODE_LENGTH = 4
	}
}
