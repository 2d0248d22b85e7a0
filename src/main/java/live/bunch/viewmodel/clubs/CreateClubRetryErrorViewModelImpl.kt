/*
 * Answers the retry prompt by producing a Boolean result through a NavigationResultProducer taken
 * from its Koin scope.
 */
package live.bunch.viewmodel.clubs

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class CreateClubRetryErrorViewModelImpl(
    override val scope: Scope
) : CreateClubRetryErrorViewModel, KoinScopeComponent {

    /**
     * Resolved lazily from scope on first use.
     */
    private val resultProducer: NavigationResultProducer<Boolean> by inject()

    override fun onTryAgainTapped() {
        // true means try again; onCancelTapped produces false.
        resultProducer.produce(true)
    }

    override fun onCancelTapped() {
        resultProducer.produce(false)
    }
}
