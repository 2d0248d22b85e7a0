/*
 * Explains that an invitation or an accepted knock has expired, choosing the title and message
 * from an invitation type that arrives as a navigation argument. The type goes from navArgs into
 * the view model factory, and config() then reads it back from the view model rather than from
 * args. A single Okay button forwards the tap to the view model.
 */
package live.bunch.app.fragments.errors

import androidx.navigation.fragment.navArgs
import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.dialogs.errors.InvitationExpiredErrorViewModel

class InvitationExpiredErrorFragment : StandardSystemDialogFragment() {

    /**
     * Parsed from the fragment's arguments on first access through
     * InvitationExpiredErrorFragmentArgs.fromBundle, which throws if invitationType is missing or
     * null.
     */
    private val args: InvitationExpiredErrorFragmentArgs by navArgs()
    override val viewModel: InvitationExpiredErrorViewModel by lazy {
        core().viewModels.invitationExpiredErrorViewModel(
            invitationType = args.invitationType,
            resultProducer = resultProducer()
        )
    }

    override fun config(): SystemDialogConfig {
        // Used as an expression without an else, so the branches must cover every InvitationType,
        // and a new value will not compile until it is mapped here. ACCEPTED_KNOCK gets
        // knock-specific text, while the three invitation kinds share the generic expired title.
        val title = when(viewModel.invitationType) {
            InvitationExpiredErrorViewModel.InvitationType.ACCEPTED_KNOCK -> getString(R.string.knock_expired_error_title)
            InvitationExpiredErrorViewModel.InvitationType.INVITED_TO_PARTY,
            InvitationExpiredErrorViewModel.InvitationType.INVITED_TO_SPACE_INSTANCE,
            InvitationExpiredErrorViewModel.InvitationType.INVITED_TO_CLUB -> getString(R.string.invitation_expired_error_title)
        }
        // Uses the same split as the title; for example, INVITED_TO_CLUB yields
        // invitation_expired_error_message and ACCEPTED_KNOCK yields knock_expired_error_message.
        val message = when(viewModel.invitationType) {
            InvitationExpiredErrorViewModel.InvitationType.ACCEPTED_KNOCK -> getString(R.string.knock_expired_error_message)
            InvitationExpiredErrorViewModel.InvitationType.INVITED_TO_PARTY,
            InvitationExpiredErrorViewModel.InvitationType.INVITED_TO_SPACE_INSTANCE,
            InvitationExpiredErrorViewModel.InvitationType.INVITED_TO_CLUB -> getString(R.string.invitation_expired_error_message)
        }
        return SystemDialogConfig(
            title = title,
            message = message,
            positiveButton = SystemDialogConfig.ButtonConfig(
                getString(R.string.common_okay)
            ) {
                viewModel.onOkayTapped()
            }
        )
    }

}
