/*
 * Answers the verification-failed screen's try-again tap by producing a Unit result through the
 * injected navigation result producer.
 */
package live.bunch.viewmodel.settings

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class ParentalControlsVerificationFailedViewModelImpl(
    override val scope: Scope
) : ParentalControlsVerificationFailedViewModel, KoinScopeComponent {

    private val resultProducer: NavigationResultProducer<Unit> by inject()

    /**
     * Unit carries no data; producing it only signals that the user chose to retry.
     */
    override fun onTryAgainTapped() {
        resultProducer.produce(Unit)
    }
}
