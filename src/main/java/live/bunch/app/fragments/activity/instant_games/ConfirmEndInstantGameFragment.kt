/*
 * Asks the user to confirm ending the current instant game in a system dialog. config() builds the
 * title, the body and two buttons from string resources. End game is the secondary button and keep
 * playing is the primary one. Each button is bound directly to the matching view model handler.
 */
package live.bunch.app.fragments.activity.instant_games

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.unicorn.R
import live.bunch.viewmodel.party.dialogs.ConfirmEndInstantGameViewModel

class ConfirmEndInstantGameFragment: StandardSystemDialogFragment() {

    override val viewModel: ConfirmEndInstantGameViewModel by lazy {
        core().viewModels.confirmEndInstantGame(
            resultProducer = resultProducer(),
            scope = scope
        )
    }

    /**
     * Calls requireContext() several times, so this must run only while the fragment is attached.
     */
    override fun config(): SystemDialogConfig {
        return SystemDialogConfig(
            title = requireContext().getString(R.string.common_are_you_sure),
            message = requireContext().getString(R.string.confirm_end_instant_game_body),
            negativeButton = SystemDialogConfig.ButtonConfig(
                text = requireContext().getString(R.string.common_end_game),
                onClick = viewModel::onEndGameTapped
            ),
            positiveButton = SystemDialogConfig.ButtonConfig(
                text = requireContext().getString(R.string.common_keep_playing),
                onClick = viewModel::onKeepPlayingTapped
            )
        )
    }
}
