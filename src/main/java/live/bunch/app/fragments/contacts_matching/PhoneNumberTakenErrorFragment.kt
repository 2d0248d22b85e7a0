/*
 * Shows a system dialog saying a phone number is already taken. The number comes from the
 * navigation arguments and is formatted into the message, and the only button is an OK that calls
 * the view model.
 */
package live.bunch.app.fragments.contacts_matching

import androidx.navigation.fragment.navArgs
import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.contacts_matching.PhoneNumberTakenErrorViewModel

class PhoneNumberTakenErrorFragment : StandardSystemDialogFragment() {

  private val args: PhoneNumberTakenErrorFragmentArgs by navArgs()

  /**
   * Created lazily on first access, so the view model is only built once the dialog first needs
   * it.
   */
  override val viewModel: PhoneNumberTakenErrorViewModel by lazy {
    core().viewModels.phoneNumberTakenError(scope, resultProducer())
  }

  override fun config(): SystemDialogConfig =
    SystemDialogConfig(
      message = requireContext().getString(R.string.phone_number_taken_error_message, args.phoneNumber),
      negativeButton = SystemDialogConfig.ButtonConfig(
        text = requireContext().getString(R.string.common_ok),
        onClick = viewModel::onOkTapped
      )
    )
}
