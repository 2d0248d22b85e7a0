/*
 * Wraps a matched suggested contact as a notifications list item. It reuses the common add-contact
 * behaviour and supplies a diff key.
 */
package live.bunch.viewmodel.party.modules.notifications.items

import live.bunch.model.SuggestedContact
import live.bunch.viewmodel.contacts_matching.common.CommonAddMatchedContactViewModelImpl
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.NotificationsModuleViewModel
import org.koin.core.scope.Scope

class AddMatchedContactItemViewModelImpl(
    private val matchedContact: SuggestedContact.Matched,
    override val scope: Scope,
    ) : CommonAddMatchedContactViewModelImpl(matchedContact, scope), NotificationsModuleViewModel.AddContactsSectionViewModel.AddMatchedContactItemViewModel {
            /**
             * Keyed on the friend prospect id rather than a contact id, so the list tracks this
             * row by prospect.
             */
            override val diffableKey = DiffableKey(matchedContact.friendProspect.friendProspectId.value)
}
