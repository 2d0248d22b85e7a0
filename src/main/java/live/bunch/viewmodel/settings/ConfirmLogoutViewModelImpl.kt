/*
 * Turns the logout confirmation taps into a Boolean navigation result: true on confirm, false on
 * cancel, sent through a producer from the given Koin scope.
 */
package live.bunch.viewmodel.settings

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class ConfirmLogoutViewModelImpl(
    override val scope: Scope,
) : ConfirmLogoutViewModel, KoinScopeComponent {
    /**
     * Resolved lazily from scope on the first tap, not at construction.
     */
    private val resultProducer: NavigationResultProducer<Boolean> by inject()

    override fun onConfirmTapped() {
        resultProducer.produce(true)
    }

    override fun onCancelTapped() {
        resultProducer.produce(false)
    }
}
