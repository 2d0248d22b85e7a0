/*
 * Answers the return-to-home confirmation with a Boolean navigation result: confirm produces true
 * and cancel produces false.
 */
package live.bunch.viewmodel.party.dialogs

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ConfirmReturnToHomeViewModelImpl internal constructor(
    override val scope: Scope,
) : ConfirmReturnToHomeViewModel, KoinScopeComponent {

    /**
     * Koin resolves this lazily from the scope on the first tap, so the scope must provide the
     * producer by then.
     */
    private val resultProducer by inject<NavigationResultProducer<Boolean>>()

    override fun onConfirmTapped() {
        resultProducer produce true
    }

    override fun onCancelTapped() {
        resultProducer produce false
    }
}
