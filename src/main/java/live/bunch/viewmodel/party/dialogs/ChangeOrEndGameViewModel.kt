/*
 * Declares the change-or-end-game dialog's two tap handlers, its two choices, and a suspending
 * navigator that returns the chosen one.
 */
package live.bunch.viewmodel.party.dialogs

import live.bunch.viewmodel.navigation.NavigationResult

interface ChangeOrEndGameViewModel {
    fun onChangeGameTapped()
    fun onEndGameTapped()

    enum class Choice {
        CHANGE_GAME, END_GAME
    }

    interface Navigator {
        suspend fun navigateToChangeOrEndGameViewModel(): NavigationResult<Choice>
    }
}
