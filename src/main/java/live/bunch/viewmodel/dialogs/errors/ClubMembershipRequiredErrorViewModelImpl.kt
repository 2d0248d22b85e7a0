/*
 * Closes the club-membership-required dialog by producing a Unit navigation result when Okay is
 * tapped.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ClubMembershipRequiredErrorViewModelImpl(
    override val scope: Scope
) : ClubMembershipRequiredErrorViewModel,
    KoinScopeComponent {
    /**
     * Resolved lazily from the given Koin scope on first access, so that scope must provide a Unit
     * producer.
     */
    private val resultProducer: NavigationResultProducer<Unit> by inject()

    override fun onOkayTapped() {
        resultProducer.produce(Unit)
    }
}
