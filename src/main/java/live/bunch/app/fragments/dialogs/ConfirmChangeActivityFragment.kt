/*
 * Shows a yes/cancel system dialog asking the user to confirm changing activity. The base class
 * renders the config below, and both buttons send their taps to the view model.
 */
package live.bunch.app.fragments.dialogs

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.unicorn.R
import live.bunch.viewmodel.dialogs.confirm_change_activity.ConfirmChangeActivityViewModel

class ConfirmChangeActivityFragment : StandardSystemDialogFragment() {

	/**
	 * Built lazily on first access, so scope and resultProducer() are read then rather than at
	 * construction.
	 */
	override val viewModel: ConfirmChangeActivityViewModel by lazy {
		core()
			.viewModels
			.confirmChangeActivity(
				scope = scope,
				resultProducer = resultProducer()
			)
	}

	/**
	 * getString needs an attached context, so this must only be called while the fragment is
	 * attached.
	 */
	override fun config(): SystemDialogConfig {
		return SystemDialogConfig(
			title = getString(R.string.common_are_you_sure),
			message = getString(R.string.activity_confirm_change_message),
			positiveButton = SystemDialogConfig.ButtonConfig(
				text = getString(R.string.common_yes_change),
				onClick = viewModel::onYesTapped
			),
			negativeButton = SystemDialogConfig.ButtonConfig(
				text = getString(R.string.common_cancel),
				onClick = viewModel::onCancelTapped
			)
		)
	}
}
