/*
 * Builds the contacts section of the party module from the shared contacts search results. Each
 * results emission is turned into a visibility flag and into new item view models that share this
 * section's scope.
 */
package live.bunch.viewmodel.party.modules.my_party.sections

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.MyPartyModuleViewModel
import live.bunch.viewmodel.party.modules.my_party.items.ContactsOnBunchItemViewModelImpl
import live.bunch.viewmodel.search.UserSearchViewModelHelper
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ContactsOnBunchSectionViewModelImpl(override val scope: Scope) :
    MyPartyModuleViewModel.ContactsOnBunchSectionViewModel,
    CollapsableListSectionViewModel<MyPartyModuleViewModel.MyPartyItemViewModel>,
    KoinScopeComponent {

    private val userSearchViewModelHelper: UserSearchViewModelHelper by inject()

    private val searchResult = userSearchViewModelHelper.contactsOnBunchResults

    /**
     * The section stays hidden while the result list is empty.
     */
    private val visibleFlow = searchResult.map { it.isNotEmpty() }

    private val itemsFlow =
        searchResult.mapNotNull {
            it.map {
                ContactsOnBunchItemViewModelImpl(it, scope)
            }
        }

    /**
     * This key is fixed, so the list treats this section as a single entry.
     */
    private val diffableKeyValue = DiffableKey("ContactsOnBunch")

    override val isVisible: Flow<*> = visibleFlow

    override val items: Flow<*> = itemsFlow

    override val diffableKey: DiffableKey = diffableKeyValue
}
