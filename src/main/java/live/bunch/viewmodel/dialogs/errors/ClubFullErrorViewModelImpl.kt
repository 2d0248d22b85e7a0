/*
 * Ends the club-full dialog by producing Unit through a result producer resolved from the given
 * Koin scope.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ClubFullErrorViewModelImpl(override val scope: Scope) : ClubFullErrorViewModel, KoinScopeComponent {

    /**
     * Koin's inject is lazy, so the producer is resolved at the first tap.
     */
    private val resultProducer: NavigationResultProducer<Unit> by inject()

    override fun onOkayTapped() {
        resultProducer.produce(Unit)
    }
}
