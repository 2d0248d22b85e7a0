/*
 * Builds the share-profile section of the add-friends modal as a flow-based view model. The class
 * keeps its repositories, navigators, scope and executor provider only to pass them unchanged to
 * the single share item it constructs. Its visibility flow combines the outer search-term flow
 * with that item list, so the section hides while the user is searching. Nothing is cached: both
 * flow properties are getters that build fresh flows on each access.
 */
package live.bunch.viewmodel.friends.add_friends.sections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

import live.bunch.core.OsContext
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.clipboard.ClipboardRepository
import live.bunch.repository.deep_link.DeepLinkRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.third_party.ThirdPartyAppsRepository
import live.bunch.viewmodel.friends.ShareFBMessengerViewModel
import live.bunch.viewmodel.friends.ShareFacebookViewModel
import live.bunch.viewmodel.friends.ShareSMSViewModel
import live.bunch.viewmodel.friends.ShareSnapchatViewModel
import live.bunch.viewmodel.friends.ShareWhatsappViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.friends.add_friends.items.ShareProfileItemViewModelImpl
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.ShareSheetAddFriendViewModel

/**
 * Serves both as the modal's share-profile section and as a collapsable list section of add-friend
 * items, so one object meets both list contracts. Its only state of its own is the constant key
 * below.
 */
class ShareProfileSectionViewModelImpl(
    private val searchTerm: Flow<String>,
    private val accountRepository: AccountRepository,
    private val userProfileRepository: UserProfileRepository,
    private val thirdPartyAppsRepository: ThirdPartyAppsRepository,
    private val deepLinkRepository: DeepLinkRepository,
    private val shareSheetNavigator: ShareSheetAddFriendViewModel.Navigator,
    private val shareFacebookNavigator: ShareFacebookViewModel.Navigator,
    private val shareFBMessengerNavigator: ShareFBMessengerViewModel.Navigator,
    private val shareSnapchatNavigator: ShareSnapchatViewModel.Navigator,
    private val shareSMSNavigator: ShareSMSViewModel.Navigator,
    private val shareWhatsappNavigator: ShareWhatsappViewModel.Navigator,
    private val clipboardRepository: ClipboardRepository,
    private val osContext: OsContext,
    private val scope: CoroutineScope,
    private val asyncExecutorProvider: AsyncExecutorProvider
) : AddFriendsModalViewModel.ShareProfileSectionViewModel,
    CollapsableListSectionViewModel<AddFriendsModalViewModel.AddFriendItemViewModel> {

    /**
     * The key is a fixed string, so every instance of this section reports the same key whatever
     * the search term.
     */
    override val diffableKey = DiffableKey("ShareProfile")

    /**
     * Emits one list and completes. Each read builds a new item instance, so callers that call
     * this separately each get their own item.
     */
    override val items: Flow<List<AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel>> get() = flowOf(
        listOf(
            ShareProfileItemViewModelImpl(
                accountRepository,
                userProfileRepository,
                thirdPartyAppsRepository,
                deepLinkRepository,
                shareSheetNavigator,
                shareFacebookNavigator,
                shareFBMessengerNavigator,
                shareSnapchatNavigator,
                shareSMSNavigator,
                shareWhatsappNavigator,
                clipboardRepository,
                osContext,
                scope,
                asyncExecutorProvider
            )
        )
    )

    // Visible only while no search term is entered and there is something to show
    override val isVisible: Flow<Boolean> get() = combine(searchTerm, items) { searchBy, list ->
        if (!searchBy.isBlank()) {
            // isBlank treats whitespace as no search: a term of "  " falls through to the list
            // check and yields true, while "ann" yields false. Combine waits for a value from each
            // flow and keeps the latest list after items completes. Every later search-term
            // emission is therefore checked against that single-item list.
            false
        } else {
            // items here always yields exactly one item, so in practice visibility follows the
            // search term alone.
            list.isNotEmpty()
        }
    }
}
