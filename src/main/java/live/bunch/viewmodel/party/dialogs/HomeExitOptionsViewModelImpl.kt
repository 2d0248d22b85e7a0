/*
 * Serves the home exit options from a fixed list and turns taps into navigation results through a
 * producer taken from the Koin scope. Cancelling cancels the pending result instead of producing a
 * choice.
 */
package live.bunch.viewmodel.party.dialogs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class HomeExitOptionsViewModelImpl internal constructor(
    override val scope: Scope,
) : HomeExitOptionsViewModel, KoinScopeComponent {

    private val resultProducer by inject<NavigationResultProducer<HomeExitOptionsViewModel.Choice>>()

    /**
     * Each read builds a new flow that emits one list holding both choices, then completes.
     */
    override val choices: Flow<List<HomeExitOptionsViewModel.Choice>>
        get() = flowOf(listOf(
            HomeExitOptionsViewModel.Choice.END_PARTY,
            HomeExitOptionsViewModel.Choice.EXPLORE
        ))

    override fun onEndPartyTapped() {
        resultProducer produce HomeExitOptionsViewModel.Choice.END_PARTY
    }

    override fun onExploreTapped() {
        resultProducer produce HomeExitOptionsViewModel.Choice.EXPLORE
    }

    override fun onCancelTapped() {
        resultProducer.cancel()
    }
}
