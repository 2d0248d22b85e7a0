/*
 * Handles the updated-terms dialog's taps by delegating to collaborators injected from the given
 * Koin scope. Accept emits a Unit navigation result, while the two link taps open the privacy
 * policy or terms of service screens.
 */
package live.bunch.viewmodel.dialogs

import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.onboarding.start.PrivacyPolicyViewModel
import live.bunch.viewmodel.onboarding.start.TermsOfServiceViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class UpdatedTermsOfUseViewModelImpl(
    override val scope: Scope,
) : UpdatedTermsOfUseViewModel, KoinScopeComponent {

    private val privacyPolicyNavigator: PrivacyPolicyViewModel.Navigator by inject()
    private val termsOfServiceNavigator: TermsOfServiceViewModel.Navigator by inject()
    /**
     * Resolved lazily on first use, so the scope must provide a binding by the time Accept is
     * tapped.
     */
    private val resultProducer: NavigationResultProducer<Unit> by inject()

    override fun onAcceptTapped() {
        resultProducer.produce(Unit)
    }

    override fun onPrivacyTapped() {
        privacyPolicyNavigator.navigateToPrivacyPolicy()
    }

    override fun onTermsOfServiceTapped() {
        termsOfServiceNavigator.navigateToTermsOfService()
    }
}
