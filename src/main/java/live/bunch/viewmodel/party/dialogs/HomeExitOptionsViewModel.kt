/*
 * Declares the home exit options dialog: an observable list of choices, handlers for both choices
 * and for cancel, and a navigator that awaits the pick.
 */
package live.bunch.viewmodel.party.dialogs

import kotlinx.coroutines.flow.Flow
import live.bunch.viewmodel.navigation.NavigationResult

interface HomeExitOptionsViewModel {
    val choices: Flow<List<Choice>>
    fun onEndPartyTapped()
    fun onExploreTapped()
    fun onCancelTapped()

    enum class Choice {
        END_PARTY, EXPLORE
    }

    interface Navigator {
        suspend fun navigateToHomeExitOptions(): NavigationResult<Choice>
    }
}
