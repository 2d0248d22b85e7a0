/*
 * Backs the collapsible add-friends section that lists the repository's friend prospects.
 * Visibility and items both derive from the same prospects flow, and visibility also depends on
 * the search term flow. Each prospect becomes its own item view model sharing the helper,
 * repository and executor provider.
 */
package live.bunch.viewmodel.friends.add_friends.sections

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapNotNull
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.repository.friend.FriendsRepository
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.friends.add_friends.items.ContactsOnBunchItemViewModelImpl
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.ProfileViewModelHelper

class ContactsOnBunchSectionViewModelImpl(
    private val searchTerm: Flow<String>,
    private val friendsRepository: FriendsRepository,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val asyncExecutorProvider: AsyncExecutorProvider,
) : AddFriendsModalViewModel.ContactsOnBunchSectionViewModel,
    CollapsableListSectionViewModel<AddFriendsModalViewModel.AddFriendItemViewModel> {

    /**
     * Read once at construction, and both isVisible and items build on this same flow.
     */
    private val matchedFriends = friendsRepository.friendProspects

    override val diffableKey = DiffableKey("ContactsOnBunch")

    override val isVisible: Flow<Boolean>
        get() = combine(searchTerm, matchedFriends) { searchTerm, contactsOnBunch -> searchTerm.isBlank() && !contactsOnBunch.isNullOrEmpty() }

    override val items: Flow<List<AddFriendsModalViewModel.ContactsOnBunchSectionViewModel.ContactsOnBunchItemViewModel>>
        get() = matchedFriends.mapNotNull {
            it?.map { ContactsOnBunchItemViewModelImpl(it, profileViewModelHelper, friendsRepository, asyncExecutorProvider) } ?: emptyList()
        }

}
