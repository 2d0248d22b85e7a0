/*
 * Builds a single okay-button system dialog from profile and username string resources and
 * forwards the tap to a lazily created view model holding this fragment's result producer.
 */
package live.bunch.app.fragments.errors

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.dialogs.errors.UsernameUnsafeErrorViewModel

class UsernameUnsafeErrorFragment : StandardSystemDialogFragment() {

    final override val viewModel: UsernameUnsafeErrorViewModel by lazy { core().viewModels.usernameUnsafeErrorViewModel(resultProducer = resultProducer()) }

    final override fun config(): SystemDialogConfig {
        return SystemDialogConfig(
            title = this.getString(R.string.profile_unsafe_error),
            message = this.getString(R.string.username_community_guidelines_error),
            positiveButton = SystemDialogConfig.ButtonConfig(
                text = this.getString(R.string.common_okay),
                onClick = { viewModel.onOkayTapped() },
            )
        )
    }
}
