/*
 * Turns each tap on the info screen into a navigation result by passing the matching Choice to a
 * NavigationResultProducer injected from this screen's Koin scope.
 */
package live.bunch.viewmodel.youtube

import live.bunch.viewmodel.navigation.NavigationResultProducer

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class YouTubeInfoViewModelImpl(
    override val scope: Scope
) : YouTubeInfoViewModel, KoinScopeComponent {

    private val resultProducer by inject<NavigationResultProducer<YouTubeInfoViewModel.Choice>>()

    override fun onTermsOfServiceTapped() {
        resultProducer.produce(YouTubeInfoViewModel.Choice.TERMS_OF_SERVICE)
    }

    override fun onPrivacyPolicyTapped() {
        resultProducer.produce(YouTubeInfoViewModel.Choice.PRIVACY_POLICY)
    }
}
