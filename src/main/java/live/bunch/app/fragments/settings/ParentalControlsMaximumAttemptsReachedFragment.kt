/*
 * Shows a two-button system dialog saying the maximum number of parental-controls attempts has
 * been reached. Its title, message and button labels come from string resources, and the Get
 * support and Dismiss taps go straight to the matching view-model handlers.
 */
package live.bunch.app.fragments.settings

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.settings.ParentalControlsMaximumAttemptsReachedViewModel

class ParentalControlsMaximumAttemptsReachedFragment : StandardSystemDialogFragment() {
    /**
     * Created lazily, so the scope and resultProducer() are read on first access. Building the
     * button handlers in config() is one such access.
     */
    override val viewModel: ParentalControlsMaximumAttemptsReachedViewModel by lazy {
        core().viewModels.parentalControlsMaximumAttemptsReachedViewModel(scope = scope, resultProducer = resultProducer())
    }

    override fun config(): SystemDialogConfig {
        return SystemDialogConfig(
            title = getString(R.string.parental_controls_maximum_attempts_reached),
            message = getString(R.string.parental_controls_maximum_attempts_reached_description),
            positiveButton = SystemDialogConfig.ButtonConfig(
                text = getString(R.string.common_get_support),
                onClick = viewModel::onGetSupportTapped
            ),
            negativeButton = SystemDialogConfig.ButtonConfig(
                text = getString(R.string.common_dismiss),
                onClick = viewModel::onDismissTapped,
            )
        )
    }
}
