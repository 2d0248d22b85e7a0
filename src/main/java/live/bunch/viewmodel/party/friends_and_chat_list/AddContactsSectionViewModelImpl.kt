/*
 * Builds the "add contacts" section of the friends-and-chat list. Each search term is passed to
 * the injected list helper, and the helper's suggested contacts are turned into item view models.
 * The list is capped by a shared count flow, which the see-more item is also given. When that
 * count changes, the current contact list is trimmed again. The section counts as visible whenever
 * the trimmed list is non-empty.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import live.bunch.model.SuggestedContact
import live.bunch.viewmodel.contacts_matching.AddContactsListHelper
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class AddContactsSectionViewModelImpl(override val scope : Scope,
                                      private val searchTerm : Flow<String>) : FriendsAndChatListViewModel.AddContactsSectionViewModel, CollapsableListSectionViewModel<FriendsAndChatListViewModel.ItemViewModel>, KoinScopeComponent {
    override val diffableKey: DiffableKey = DiffableKey("add_contacts")

    private val listHelper : AddContactsListHelper by inject()
    private val coroutineScope : CoroutineScope by inject()

    /**
     * Starts at 3, and each new value re-trims the most recent contact list.
     */
    private val visibleItemCount = MutableStateFlow(3)

    private val seeMoreItem by lazy { SeeMoreItemViewModelImpl(listHelper.suggestedContactsList, 3, visibleItemCount) }

    init {
        // Search terms reach the helper in the order the flow emits them, for as long as the
        // injected scope runs.
        coroutineScope.launch {
            searchTerm.collect {
                listHelper.onSearchTermChanged(it)
            }
        }
    }

    /**
     * A new flow is built on each access, and transformLatest drops the previous count
     * subscription whenever the helper emits a new contact list.
     */
    override val items: Flow<List<FriendsAndChatListViewModel.ItemViewModel>>
        get() =
            listHelper.suggestedContactsList.map{ suggestedContactList ->
                suggestedContactList.map{createAddContactItem(it)}
            }
            .transformLatest { itemList ->
                // Show at most visibleItemCount items, followed by a "see more" entry when some are hidden
                visibleItemCount.map {itemCount ->
                    val potentiallyTrimmedList = itemList.take(itemCount)

                    // For example, 5 contacts with a count of 3 give 3 items plus see-more, while
                    // exactly 3 contacts give no see-more.
                    if (itemList.size > potentiallyTrimmedList.size) {
                        potentiallyTrimmedList + listOf(seeMoreItem)
                    } else potentiallyTrimmedList
                }.let{emitAll(it)}
            }

    override val isVisible: Flow<Boolean>
        get() = items.map{items -> items.isNotEmpty() }

    /**
     * Matched and Local contacts get different item types, and both share this component's Koin
     * scope.
     */
    private fun createAddContactItem(suggestedContact: SuggestedContact): FriendsAndChatListViewModel.ItemViewModel = when (suggestedContact) {
        is SuggestedContact.Matched -> AddMatchedContactItemViewModelImpl(suggestedContact, scope)
        is SuggestedContact.Local   -> AddLocalContactItemViewModelImpl(suggestedContact, scope)
    }

    companion object {}
}
