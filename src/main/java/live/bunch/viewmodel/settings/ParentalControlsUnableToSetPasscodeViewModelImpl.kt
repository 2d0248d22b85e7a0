/*
 * Completes the unable-to-set-passcode screen's navigation with Unit when okay is tapped, using a
 * producer lazily injected from the Koin scope passed in.
 */
package live.bunch.viewmodel.settings

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ParentalControlsUnableToSetPasscodeViewModelImpl(
    override val scope: Scope,
) : ParentalControlsUnableToSetPasscodeViewModel, KoinScopeComponent {
    private val resultProducer: NavigationResultProducer<Unit> by inject()

    override fun onOkayTapped() {
        resultProducer.produce(Unit)
    }

}
