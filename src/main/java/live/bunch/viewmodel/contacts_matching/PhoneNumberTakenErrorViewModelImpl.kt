/*
 * Completes the phone-number-taken error screen: tapping OK hands Unit to the navigation result
 * producer injected lazily from this view model's Koin scope.
 */
package live.bunch.viewmodel.contacts_matching

import live.bunch.viewmodel.navigation.NavigationResultProducer

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class PhoneNumberTakenErrorViewModelImpl(
    override val scope: Scope
) : PhoneNumberTakenErrorViewModel, KoinScopeComponent {

    private val resultProducer: NavigationResultProducer<Unit> by inject()

    override fun onOkTapped() {
        resultProducer.produce(Unit)
    }
}
