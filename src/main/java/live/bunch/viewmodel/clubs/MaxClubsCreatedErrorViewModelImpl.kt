/*
 * Completes the max-clubs error screen: tapping okay hands a Unit result to the navigation result
 * producer resolved from the supplied Koin scope.
 */
package live.bunch.viewmodel.clubs

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class MaxClubsCreatedErrorViewModelImpl(
    override val scope: Scope
) : MaxClubsCreatedErrorViewModel, KoinScopeComponent {

    private val resultProducer: NavigationResultProducer<Unit> by inject()

    override fun onOkayTapped() {
        resultProducer.produce(Unit)
    }
}
