/*
 * Closes the permission-denied dialog by sending a Unit result through a navigation result
 * producer that Koin resolves from the given scope.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class SpacePermissionDeniedErrorViewModelImpl(
    override val scope: Scope,
) : SpacePermissionDeniedErrorViewModel, KoinScopeComponent {

    /**
     * Resolved lazily from the constructor scope on first use.
     */
    private val resultProducer: NavigationResultProducer<Unit> by inject()

    override fun onOkayTapped() {
        resultProducer.produce(Unit)
    }
}
