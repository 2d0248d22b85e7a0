/*
 * Screen logic that turns the apply tap into a navigation result, with its dependencies resolved
 * from the Koin scope it is given.
 */
package live.bunch.viewmodel.clubs

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class AboutClubsViewModelImpl(override val scope: Scope) : KoinScopeComponent, AboutClubsViewModel {

    private val resultProducer: NavigationResultProducer<Unit> by inject()

    override fun onApplyTapped() {
        // Produces Unit as the result, so the receiver learns only that apply was tapped.
        resultProducer.produce(Unit)
    }
}
