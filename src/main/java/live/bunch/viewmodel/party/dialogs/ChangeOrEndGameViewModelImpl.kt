/*
 * Turns each tap directly into a navigation result through the given producer, so the navigator's
 * pending call resumes with CHANGE_GAME or END_GAME.
 */
package live.bunch.viewmodel.party.dialogs

import live.bunch.viewmodel.navigation.NavigationResultProducer

class ChangeOrEndGameViewModelImpl(
    private val resultProducer: NavigationResultProducer<ChangeOrEndGameViewModel.Choice>,
) : ChangeOrEndGameViewModel {
    override fun onChangeGameTapped() = resultProducer produce ChangeOrEndGameViewModel.Choice.CHANGE_GAME
    override fun onEndGameTapped() = resultProducer produce ChangeOrEndGameViewModel.Choice.END_GAME
}
