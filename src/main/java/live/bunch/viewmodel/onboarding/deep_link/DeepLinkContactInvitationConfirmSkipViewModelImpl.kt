/*
 * Answers the confirm-skip screen by producing a navigation result: true when skip is confirmed
 * and false when add is chosen.
 */
package live.bunch.viewmodel.onboarding.deep_link

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

import live.bunch.viewmodel.navigation.NavigationResultProducer

internal class DeepLinkContactInvitationConfirmSkipViewModelImpl(override val scope: Scope) : DeepLinkContactInvitationConfirmSkipViewModel, KoinScopeComponent {
    /**
     * Koin resolves this lazily from the given scope on the first tap, so the scope must provide a
     * NavigationResultProducer.
     */
    private val resultProducer by inject<NavigationResultProducer<Boolean>>()

    override fun onConfirmSkipTapped() {
        resultProducer.produce(true)
    }

    override fun onAddTapped() {
        resultProducer.produce(false)
    }
}
