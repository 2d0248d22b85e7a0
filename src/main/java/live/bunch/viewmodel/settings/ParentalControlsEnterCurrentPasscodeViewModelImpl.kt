/*
 * Keeps the passcode typed on this screen and returns it to the caller through an injected
 * navigation result producer. Next is enabled only while a full-length value is kept; tapping it
 * sends that value, and Cancel cancels the result.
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

class ParentalControlsEnterCurrentPasscodeViewModelImpl(
	override val scope: Scope
) : ParentalControlsEnterCurrentPasscodeViewModel, KoinScopeComponent {

	private companion object {
		private const val PASSCODE_LENGTH = 4
	}

	private val coroutineScope: CoroutineScope by inject()
	private val resultProducer: NavigationResultProducer<String> by inject()
	private val passcode: MutableStateFlow<String?> = MutableStateFlow(null)

	override val passcodeLength: Int = PASSCODE_LENGTH

	override val isNextButtonEnabled: Flow<Boolean>
		get() = passcode.map { it != null }

	override fun onPasscodeChanged(passcode: String) {
		// Any other length stores null, so "123" gives null and "1234" gives "1234".
		this.passcode.value = passcode.takeIf {
			passcode.length == PASSCODE_LENGTH
		}
	}

	override fun onNextTapped() {
		coroutineScope.launch {
			// With no kept passcode the coroutine ends and nothing is produced.
			val passcode = passcode.first() ?: return@launch
			resultProducer.produce(passcode)
		}
	}

	override fun onCancelTapped() {
		resultProducer.cancel()
	}

}
