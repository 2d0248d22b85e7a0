/*
 * Builds the collapsible "add contacts" section of the add-friends modal from the helper's list of
 * suggested contacts. Each suggested contact becomes a matched or local item view model. The list
 * is cut to a visible count held in a shared state flow. One "see more" item gets the source list
 * and that same state flow, and is appended whenever contacts are hidden. The section is visible
 * only while the resulting item list is non-empty.
 */
package live.bunch.viewmodel.friends.add_friends.sections

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

import live.bunch.model.SuggestedContact
import live.bunch.viewmodel.contacts_matching.AddContactsListHelper
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.AddContactsSectionViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.AddFriendItemViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.SeeMoreItemViewModel
import live.bunch.viewmodel.friends.add_friends.items.AddLocalContactItemViewModelImpl
import live.bunch.viewmodel.friends.add_friends.items.AddMatchedContactItemViewModelImpl
import live.bunch.viewmodel.friends.add_friends.items.SeeMoreItemViewModelImpl
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class AddContactsSectionViewModelImpl(
    override val scope: Scope
) : AddContactsSectionViewModel, CollapsableListSectionViewModel<AddFriendItemViewModel>,
    KoinScopeComponent {

    companion object;

    override val diffableKey = DiffableKey("add_contacts")

    private val listHelper by inject<AddContactsListHelper>()

    /**
     * Created once on first use, so every emission appends the same see-more instance.
     */
    private val seeMoreItem by lazy { createSeeMoreItem() }
    /**
     * Starts at 3 and is shared with the see-more item. Any new value re-trims the current list
     * without rebuilding the contact view models.
     */
    private val visibleItemCount = MutableStateFlow(3)

    // Shows only the first visibleItemCount contacts, followed by a "see more" item when some are hidden
    override val items
        get() = listHelper.suggestedContactsList
            .map { suggestedContacts ->
                suggestedContacts.map { createContactViewModel(it) }
            }
            .transformLatest { unchangingList ->
                emitAll(visibleItemCount.map { viewableItemCount ->
                    val suggestedContacts = unchangingList.take(viewableItemCount)

                    // For example, 5 contacts with a count of 3 give 3 contacts plus see-more,
                    // while 2 contacts give just those 2 items.
                    if (unchangingList.size > suggestedContacts.size)
                        suggestedContacts + listOf(seeMoreItem)
                    else
                        suggestedContacts
                })
            }

    /**
     * Each access builds a new items flow, so an empty suggestion list hides the section.
     */
    override val isVisible
        get() = items.map { it.isNotEmpty() }

    private fun createContactViewModel(suggestedContact: SuggestedContact): AddFriendItemViewModel {
        return when (suggestedContact) {
            is SuggestedContact.Matched ->
                AddMatchedContactItemViewModelImpl(suggestedContact, scope)
            is SuggestedContact.Local ->
                AddLocalContactItemViewModelImpl(suggestedContact, scope)
        }
    }

    private fun createSeeMoreItem(): SeeMoreItemViewModel =
        SeeMoreItemViewModelImpl(listHelper.suggestedContactsList, 3, visibleItemCount)
}
