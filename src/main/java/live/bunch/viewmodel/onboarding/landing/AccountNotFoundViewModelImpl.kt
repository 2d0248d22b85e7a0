/*
 * Answers the account-not-found screen by handing a Unit result to the scope's navigation result
 * producer when the user confirms.
 */
package live.bunch.viewmodel.onboarding.landing

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class AccountNotFoundViewModelImpl(override val scope: Scope) :
    AccountNotFoundViewModel, KoinScopeComponent {
    private val resultProducer: NavigationResultProducer<Unit> by inject()

    override fun onConfirmTapped() {
        // The result carries no data, so whoever consumes it learns only that confirmation
        // happened.
        resultProducer.produce(Unit)
    }
}
