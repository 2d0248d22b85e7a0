/*
 * Dismisses the invalid club icon error: tapping okay hands Unit to the injected result producer,
 * which is the result the navigator's NavigationResult<Unit> carries.
 */
package live.bunch.viewmodel.clubs

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class InvalidClubIconErrorViewModelImpl(
    override val scope: Scope,
) : InvalidClubIconErrorViewModel, KoinScopeComponent {

    private val resultProducer: NavigationResultProducer<Unit> by inject()

    override fun onOkayTapped() {
        resultProducer.produce(Unit)
    }
}
