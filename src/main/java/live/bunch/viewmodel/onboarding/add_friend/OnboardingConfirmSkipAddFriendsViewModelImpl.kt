/*
 * Reports the user's choice on the confirm-skip screen through a navigation result producer from
 * the Koin scope. It produces true for continue and false for go back.
 */
package live.bunch.viewmodel.onboarding.add_friend

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

import live.bunch.viewmodel.navigation.NavigationResultProducer

class OnboardingConfirmSkipAddFriendsViewModelImpl(override val scope: Scope) :
    OnboardingConfirmSkipAddFriendsViewModel, KoinScopeComponent {

    /**
     * Koin's inject resolves this lazily from the scope on first use.
     */
    private val resultProducer: NavigationResultProducer<Boolean> by inject()

    override fun onContinueTapped() {
        resultProducer.produce(true)
    }

    override fun onGoBackTapped() {
        resultProducer.produce(false)
    }
}
