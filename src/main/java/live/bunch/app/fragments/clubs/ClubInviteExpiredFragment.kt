/*
 * Shows a system dialog saying a club invite expired. It builds the message from the optional
 * clubName navigation argument and sends the OK tap to a view model from the core.
 */
package live.bunch.app.fragments.clubs

import androidx.navigation.fragment.navArgs
import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.clubs.ClubInviteExpiredViewModel

public class ClubInviteExpiredFragment : StandardSystemDialogFragment() {

    private val args by navArgs<ClubInviteExpiredFragmentArgs>()

    override fun config() = SystemDialogConfig(
        title = getString(R.string.common_something_went_wrong),
        message = if (args.clubName == null) {
            getString(R.string.club_invite_expired_error_message_generic_name)
        } else {
            getString(R.string.club_invite_expired_error_message, args.clubName)
        },
        positiveButton = SystemDialogConfig.ButtonConfig(
            text = getString(R.string.common_okay),
            onClick = viewModel::onOkayTapped
        )
    )

    /**
     * Built lazily on first access, for example when config() binds onOkayTapped.
     */
    override val viewModel: ClubInviteExpiredViewModel by lazy { core().viewModels.clubInviteExpired(scope, resultProducer()) }
}
