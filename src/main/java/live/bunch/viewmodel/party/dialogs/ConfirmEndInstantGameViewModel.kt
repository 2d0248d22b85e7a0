/*
 * Contract for a yes/no end-game confirmation dialog and its navigator.
 */
package live.bunch.viewmodel.party.dialogs

interface ConfirmEndInstantGameViewModel {

    fun onEndGameTapped()

    fun onKeepPlayingTapped()

    interface Navigator {

        suspend fun navigateToConfirmEndInstantGame()
    }
}
