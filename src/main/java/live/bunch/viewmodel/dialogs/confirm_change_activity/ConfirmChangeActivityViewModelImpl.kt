/*
 * Answers the confirmation dialog through a navigation result producer that is lazily injected
 * from the given Koin scope. Yes produces true and Cancel produces false.
 */
package live.bunch.viewmodel.dialogs.confirm_change_activity

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ConfirmChangeActivityViewModelImpl(
    override val scope: Scope
) : ConfirmChangeActivityViewModel, KoinScopeComponent {
    private val resultProducer: NavigationResultProducer<Boolean> by inject()

    override fun onYesTapped() {
        resultProducer.produce(true)
    }

    override fun onCancelTapped() {
        resultProducer.produce(false)
    }
}
