/*
 * Turns each button of the confirmation screen into a Boolean result: confirm produces true and
 * cancel produces false. The result producer is resolved lazily from the given Koin scope on the
 * first tap.
 */
package live.bunch.viewmodel.settings

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ParentalControlsConfirmDisableViewModelImpl(
    override val scope: Scope
) : ParentalControlsConfirmDisableViewModel, KoinScopeComponent {

    private val resultProducer: NavigationResultProducer<Boolean> by inject()

    override fun onConfirmTapped() {
        resultProducer.produce(true)
    }

    override fun onCancelTapped() {
        resultProducer.produce(false)
    }
}
