/*
 * Wraps a local suggested contact as a notifications list item. It reuses the common add-contact
 * behaviour and adds a key for list diffing.
 */
package live.bunch.viewmodel.party.modules.notifications.items

import live.bunch.model.SuggestedContact
import live.bunch.viewmodel.contacts_matching.common.CommonAddLocalContactViewModelImpl
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.NotificationsModuleViewModel
import org.koin.core.scope.Scope

class AddLocalContactItemViewModelImpl(
    private val localContact: SuggestedContact.Local,
    override val scope: Scope,
    ) : CommonAddLocalContactViewModelImpl(localContact, scope), NotificationsModuleViewModel.AddContactsSectionViewModel.AddLocalContactItemViewModel {
            /**
             * Keyed on the contact's raw id, so the list can match this item to the same contact
             * across updates.
             */
            override val diffableKey = DiffableKey(localContact.contact.id.rawValue)
}
