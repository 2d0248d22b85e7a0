/*
 * Implements the error screen by producing Unit through a NavigationResultProducer that is
 * resolved from the Koin scope passed in.
 */
package live.bunch.viewmodel.contacts_matching

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class InvalidPhoneVerificationCodeErrorViewModelImpl(override val scope: Scope) :
    InvalidPhoneVerificationCodeErrorViewModel,
    KoinScopeComponent {

    /**
     * Resolved lazily, on first access, which is the first tap.
     */
    private val resultProducer by inject<NavigationResultProducer<Unit>>()

    override fun onTryAgainTapped() =
        resultProducer.produce(Unit)
}
