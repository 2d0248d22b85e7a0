/*
 * Turns a SystemDialogType into localized text and puts that text on a SystemDialogLayout.
 * typeToConfig resolves every string from the given context. The when has no else branch, so the
 * compiler requires a branch for each type. ConfirmLeaveClub formats its clubName into both the
 * title and the message. configure copies the config into a SystemDialogConfig and gives each
 * labelled button an empty click lambda. Tapping does nothing until the caller installs real
 * handlers, and a null label yields no button.
 */
package live.bunch.app.fragments.standard

import android.content.Context
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.app.utils.SystemDialogConfig2
import live.bunch.app.utils.configure
import live.bunch.group.video.chat.party.games.R
import live.bunch.palette.components.SystemDialogLayout
import live.bunch.viewmodel.notifications.SystemDialogType

/**
 * The text of each system dialog. Its buttons answer through the dialog's view model, which the
 * fragment wires after configuring the layout.
 */
internal fun typeToConfig(type: SystemDialogType, context: Context): SystemDialogConfig2 = when (type) {
    is SystemDialogType.ConfirmLeaveClub -> SystemDialogConfig2(
        title = context.getString(R.string.confirm_leave_club_title, type.clubName),
        message = context.getString(R.string.confirm_leave_club_description, type.clubName),
        positiveButton = context.getString(R.string.common_confirm_leave),
        negativeButton = context.getString(R.string.common_cancel),
    )
    // Both contacts prompts share their title and buttons; only the message differs. It is picked
    // by comparing type with ContactsPermissionPrompt, so the HouseParty variant takes the else
    // branch.
    SystemDialogType.ContactsPermissionPrompt, SystemDialogType.ContactsPermissionPromptHouseParty -> SystemDialogConfig2(
        title = context.getString(R.string.system_dialog_contacts_permission_prompt_title),
        message = context.getString(
            if (type == SystemDialogType.ContactsPermissionPrompt) R.string.system_dialog_contacts_permission_prompt_message
            else R.string.system_dialog_contacts_permission_prompt_house_party_message,
        ),
        positiveButton = context.getString(R.string.common_continue),
        negativeButton = context.getString(R.string.common_maybe_later),
    )
    // Only a positive button is passed. negativeButton keeps SystemDialogConfig2's default, and
    // configure adds a second button only if that default is non-null.
    SystemDialogType.MaxClubsCreated -> SystemDialogConfig2(
        title = context.getString(R.string.clubs_max_clubs_created),
        message = context.getString(R.string.clubs_max_clubs_created_description),
        positiveButton = context.getString(R.string.common_okay),
    )
    // Only a message and a positive button are given; the title keeps its default.
    SystemDialogType.ClubNotFoundError -> SystemDialogConfig2(
        message = context.getString(R.string.club_not_found),
        positiveButton = context.getString(R.string.common_okay),
    )
    // The ban error has a title, a message and a single okay button.
    SystemDialogType.PublicSpaceBanError -> SystemDialogConfig2(
        title = context.getString(R.string.system_dialog_public_space_ban_title),
        message = context.getString(R.string.system_dialog_public_space_ban_message),
        positiveButton = context.getString(R.string.common_okay),
    )
}

/** Shows the config's text and buttons; the caller sets what the buttons do. */
internal fun SystemDialogLayout.configure(config: SystemDialogConfig2) = configure(
    SystemDialogConfig(
        title = config.title,
        message = config.message,
        positiveButton = config.positiveButton?.let { SystemDialogConfig.ButtonConfig(it) {} },
        negativeButton = config.negativeButton?.let { SystemDialogConfig.ButtonConfig(it) {} },
    ),
)
