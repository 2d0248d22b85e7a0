/*
 * Shows a one-button system dialog saying the user's status could not be posted because it breaks
 * community guidelines. Its only button, labelled okay, calls the view model's onOkayTapped.
 */
package live.bunch.app.fragments.profile

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.unicorn.R
import live.bunch.viewmodel.profile.statusprofile.UnableToPostStatusModeratedErrorViewModel

class UnableToPostStatusModeratedErrorFragment : StandardSystemDialogFragment() {

    /**
     * Created on first access from config(), with the fragment's scope and resultProducer().
     */
    override val viewModel: UnableToPostStatusModeratedErrorViewModel by lazy {
        core().viewModels.unableToPostStatusModeratedError(
            scope,
            resultProducer(),
        )
    }

    /**
     * Unlike the confirm dialog in this package, no cancelButton is passed here.
     */
    override fun config(): SystemDialogConfig {
        return SystemDialogConfig(
            title = getString(R.string.unable_to_post_your_status),
            message = getString(R.string.your_status_does_not_follow_bunch_community_guidelines),
            positiveButton = SystemDialogConfig.ButtonConfig(
                text = getString(R.string.common_okay),
                onClick = viewModel::onOkayTapped
            ),
        )
    }
}
