/*
 * Turns the incorrect-passcode screen's two buttons into a Boolean navigation result, true for try
 * again and false for cancel, via a producer taken from the given Koin scope.
 */
package live.bunch.viewmodel.settings

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ParentalControlsIncorrectPasscodeViewModelImpl(
    override val scope: Scope,
) : ParentalControlsIncorrectPasscodeViewModel, KoinScopeComponent {
    private val resultProducer: NavigationResultProducer<Boolean> by inject()

    override fun onTryAgainTapped() {
        resultProducer.produce(true)
    }

    override fun onCancelTapped() {
        resultProducer.produce(false)
    }

}
