/*
 * Turns the retry-error screen's two buttons into a Boolean navigation result: try again produces
 * true and cancel produces false, through a producer taken from the Koin scope.
 */
package live.bunch.viewmodel.clubs

import live.bunch.viewmodel.navigation.NavigationResultProducer

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class EditClubRetryErrorViewModelImpl(
    override val scope: Scope
) : EditClubRetryErrorViewModel, KoinScopeComponent {

    private val resultProducer: NavigationResultProducer<Boolean> by inject()

    override fun onTryAgainTapped() {
        resultProducer.produce(true)
    }

    override fun onCancelTapped() {
        resultProducer.produce(false)
    }
}
