/*
 * An expired-invite view model whose okay action produces a Unit result through a
 * NavigationResultProducer. The producer is injected lazily from the Koin scope, so that scope
 * must be able to supply it by the first tap.
 */
package live.bunch.viewmodel.clubs

import live.bunch.viewmodel.navigation.NavigationResultProducer

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ClubInviteExpiredViewModelImpl(
    override val scope: Scope
) : ClubInviteExpiredViewModel, KoinScopeComponent {

    private val resultProducer: NavigationResultProducer<Unit> by inject()

    override fun onOkayTapped() {
        resultProducer.produce(Unit)
    }
}
