/*
 * Builds the "add contacts" section of the notifications module from an injected helper's
 * suggested-contacts flow, turning each contact into a matched or local item view model. The list
 * shown is capped by a shared count flow that starts at three and is also handed to a lazily built
 * see-more item. Any change to that count makes the list emit again with the new cap. The section
 * is visible while the capped list has any entries.
 */
package live.bunch.viewmodel.party.modules.notifications.sections

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

import live.bunch.model.SuggestedContact
import live.bunch.viewmodel.contacts_matching.AddContactsListHelper
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.NotificationsModuleViewModel
import live.bunch.viewmodel.party.NotificationsModuleViewModel.NotificationItemViewModel
import live.bunch.viewmodel.party.modules.notifications.items.AddLocalContactItemViewModelImpl
import live.bunch.viewmodel.party.modules.notifications.items.AddMatchedContactItemViewModelImpl
import live.bunch.viewmodel.party.modules.notifications.items.SeeMoreItemViewModelImpl

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class AddContactsSectionViewModelImpl(override val scope: Scope) :
    NotificationsModuleViewModel.AddContactsSectionViewModel, KoinScopeComponent,
    CollapsableListSectionViewModel<NotificationItemViewModel> {

    /**
     * A fixed key, so this section keeps the same identity across list diffs.
     */
    override val diffableKey: DiffableKey = DiffableKey("add_contacts")

    private val listHelper: AddContactsListHelper by inject()

    /**
     * Every new value re-runs the inner map in items against the latest contact list, without
     * waiting for the contacts to change.
     */
    private val visibleItemCount: MutableStateFlow<Int> = MutableStateFlow(3)

    /**
     * Lazy so the injected helper is resolved on first use; one instance is then reused in every
     * emission.
     */
    private val seeMoreItem: SeeMoreItemViewModelImpl by lazy {
        SeeMoreItemViewModelImpl(
            listHelper.suggestedContactsList,
            3,
            visibleItemCount,
        )
    }

    // Shows only the first visibleItemCount contacts, followed by a "see more" item when more are available.
    override val items: Flow<List<NotificationItemViewModel>>
        get() = listHelper.suggestedContactsList.mappedItemsFlow().flatMapLatest { items ->
            visibleItemCount.map { visibleCount ->
                val itemsToDisplay = items.take(visibleCount)
                // With five contacts and a count of three, three items plus see-more are shown;
                // with three contacts, only the three.
                if (items.size > itemsToDisplay.size) {
                    itemsToDisplay + seeMoreItem
                } else {
                    itemsToDisplay
                }
            }
        }

    /**
     * With a count of zero and some contacts, the list still holds the see-more item, so this
     * stays true.
     */
    override val isVisible: Flow<Boolean>
        get() = items.map {
            it.isNotEmpty()
        }

    /**
     * New item view models are built on every contact emission.
     */
    private fun Flow<List<SuggestedContact>>.mappedItemsFlow(): Flow<List<NotificationItemViewModel>> =
        this.map { contacts ->
            contacts.map { contact ->
                createAddContactItem(contact)
            }
        }

    /**
     * Matched and local contacts get different item types, both resolved in this section's scope.
     */
    private fun createAddContactItem(suggestedContact: SuggestedContact): NotificationItemViewModel =
        when (suggestedContact) {
            is SuggestedContact.Matched -> AddMatchedContactItemViewModelImpl(
                suggestedContact,
                scope,
            )
            is SuggestedContact.Local -> AddLocalContactItemViewModelImpl(suggestedContact, scope)
        }

    companion object
}
