/*
 * Contacts version: supplies the message string and a view model whose handlers the base dialog
 * binds to its buttons.
 */
package live.bunch.app.fragments.permissions

import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.dialogs.errors.ContactsPermissionRequiredViewModel

class ContactsPermissionRequiredFragment : PermissionRequiredFragment() {
    override val explanationText: String
        get() = requireContext().getString(R.string.contacts_permission_required_message)

    /**
     * The lazy delegate gives one view model per fragment instance, created on first read.
     */
    override val viewModel: ContactsPermissionRequiredViewModel by lazy {
        core().viewModels.contactsPermissionRequiredViewModel(resultProducer())
    }
}
