/*
 * Tells the user that their display name breaks the community guidelines, in a dialog whose single
 * Okay button reports the acknowledgement to a view model built lazily from the app core with this
 * fragment's result producer.
 */
package live.bunch.app.fragments.errors

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.dialogs.errors.DisplayNameUnsafeErrorViewModel

class DisplayNameUnsafeErrorFragment : StandardSystemDialogFragment() {

    override val viewModel: DisplayNameUnsafeErrorViewModel by lazy {
        core().viewModels.displayNameUnsafeErrorViewModel(resultProducer())
    }

    override fun config(): SystemDialogConfig {
        return SystemDialogConfig(
            title = getString(R.string.profile_unsafe_error),
            message = getString(R.string.name_community_guidelines_error),
            positiveButton = SystemDialogConfig.ButtonConfig(
                getString(R.string.common_okay),
                {
                    // A lambda rather than a bound method reference, so viewModel is read only
                    // when the button is tapped, not when config() builds the dialog.
                    viewModel.onOkayTapped()
                }
            )
        )
    }

}
