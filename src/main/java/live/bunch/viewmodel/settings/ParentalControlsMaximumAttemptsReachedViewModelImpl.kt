/*
 * Maps the maximum-attempts screen's buttons to a Boolean navigation result, true for get support
 * and false for dismiss, using a producer lazily injected from the given Koin scope.
 */
package live.bunch.viewmodel.settings

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ParentalControlsMaximumAttemptsReachedViewModelImpl(
    override val scope: Scope,
) : ParentalControlsMaximumAttemptsReachedViewModel, KoinScopeComponent {
    private val resultProducer: NavigationResultProducer<Boolean> by inject()

    override fun onGetSupportTapped() {
        resultProducer.produce(true)
    }

    override fun onDismissTapped() {
        resultProducer.produce(false)
    }

}
