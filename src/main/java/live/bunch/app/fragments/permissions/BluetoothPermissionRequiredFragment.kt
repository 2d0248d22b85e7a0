/*
 * Gives the shared permission dialog its Bluetooth message and a view model, which the base
 * config() wires into the dialog text and both buttons.
 */
package live.bunch.app.fragments.permissions

import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.dialogs.errors.ContactsPermissionRequiredViewModel

class BluetoothPermissionRequiredFragment : PermissionRequiredFragment() {
    override val explanationText: String
        get() = requireContext().getString(R.string.bluetooth_permission_required_message)

    /**
     * Built once on first access, so both button handlers share the same instance.
     */
    override val viewModel: ContactsPermissionRequiredViewModel by lazy {
        core().viewModels.contactsPermissionRequiredViewModel(resultProducer())
    }
}
