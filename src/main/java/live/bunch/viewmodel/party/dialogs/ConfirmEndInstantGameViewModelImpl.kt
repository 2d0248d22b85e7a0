/*
 * Turns the confirmation dialog's taps into a Boolean navigation result: true ends the game and
 * false keeps playing.
 */
package live.bunch.viewmodel.party.dialogs

import live.bunch.viewmodel.navigation.NavigationResultProducer

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class ConfirmEndInstantGameViewModelImpl(
        override val scope: Scope) : ConfirmEndInstantGameViewModel, KoinScopeComponent {

    /**
     * Resolved lazily from the Koin scope given at construction.
     */
    private val resultProducer: NavigationResultProducer<Boolean> by inject()

    override fun onEndGameTapped() {
        resultProducer.produce(true)
    }

    override fun onKeepPlayingTapped() {
        resultProducer.produce(false)
    }
}
