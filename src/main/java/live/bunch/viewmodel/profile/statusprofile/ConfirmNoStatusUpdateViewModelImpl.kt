/*
 * Reports the user's choice on the confirmation screen as a navigation result: confirm produces
 * true and cancel produces false.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ConfirmNoStatusUpdateViewModelImpl(
    override val scope: Scope
) : ConfirmNoStatusUpdateViewModel,
    KoinScopeComponent {

    /**
     * Resolved lazily from the scope on first use.
     */
    private val resultProducer: NavigationResultProducer<Boolean> by inject()

    override fun onConfirmTapped() {
        resultProducer.produce(true)
    }

    override fun onCancelTapped() {
        resultProducer.produce(false)
    }
}
