/*
 * Ends the club-space-full dialog by producing a Unit navigation result when the user taps Okay.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ClubSpaceFullErrorViewModelImpl(
    override val scope: Scope
) : ClubSpaceFullErrorViewModel,
    KoinScopeComponent {

    /**
     * Injected lazily from the constructor's Koin scope, so it is resolved on first use, not at
     * construction.
     */
    private val resultProducer: NavigationResultProducer<Unit> by inject()

    override fun onOkayTapped() {
        resultProducer.produce(Unit)
    }
}
