/*
 * Builds a single-button system dialog from string resources and sends the okay tap to a view
 * model that is given this fragment's result producer.
 */
package live.bunch.app.fragments.errors

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.dialogs.errors.SpaceVersionTooLowErrorViewModel

class SpaceVersionTooLowErrorFragment : StandardSystemDialogFragment() {

    /**
     * Created lazily, so core() and resultProducer() run only when the view model is first
     * accessed rather than when the fragment is constructed.
     */
    final override val viewModel: SpaceVersionTooLowErrorViewModel by lazy { core().viewModels.spaceVersionTooLowErrorViewModel(resultProducer = resultProducer()) }

    final override fun config(): SystemDialogConfig {
        return SystemDialogConfig(
            title = this.getString(R.string.space_version_too_low_error_title),
            message = this.getString(R.string.space_version_too_low_error_message),
            positiveButton = SystemDialogConfig.ButtonConfig(
                text = this.getString(R.string.common_okay),
                onClick = viewModel::onOkayTapped
            )
        )
    }
}
