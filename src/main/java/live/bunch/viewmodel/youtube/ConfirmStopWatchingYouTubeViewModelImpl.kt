/*
 * Reports the user's choice through a Boolean result producer resolved from the Koin scope:
 * confirm produces true and cancel produces false.
 */
package live.bunch.viewmodel.youtube

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ConfirmStopWatchingYouTubeViewModelImpl(override val scope: Scope) :
    ConfirmStopWatchingYouTubeViewModel,
    KoinScopeComponent {
    /**
     * Resolved lazily on first use, so the scope must be able to supply it by the first tap.
     */
    private val resultProducer: NavigationResultProducer<Boolean> by inject()

    override fun onCancelTapped() {
        resultProducer.produce(false)
    }

    override fun onConfirmTapped() {
        resultProducer.produce(true)
    }
}
