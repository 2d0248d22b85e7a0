/*
 * Backs the list row shown when a friends-and-chat search finds nothing, offering two actions:
 * opening add-by-username with the current search term, or sharing the user's invite link.
 * Dependencies are resolved lazily from the Koin scope passed in. The share path runs on its own
 * executor: it finds the user and username, creates a deep link, copies it to the clipboard, then
 * opens the share sheet with an A/B-tested text.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.network.requireSuccess
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.clipboard.ClipboardRepository
import live.bunch.repository.deep_link.DeepLinkRepository
import live.bunch.repository.deep_link.DeepLinkShareChannel
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.shareDeepLinkTextVariant
import live.bunch.repository.metrics.shareDeepLinkTextVariantHouseParty
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.friends.add_friends.AddFriendByUsernameViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.ShareSheetAddFriendViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class NoResultsItemViewModelImpl(
    override val searchTerm: Flow<String>,
    override val scope: Scope
) : FriendsAndChatListViewModel.NoResultsItemViewModel, KoinScopeComponent {

    private val addFriendByUsernameNavigator: AddFriendByUsernameViewModel.Navigator by inject()
    private val shareSheetNavigator: ShareSheetAddFriendViewModel.Navigator by inject()
    private val clipboardRepository: ClipboardRepository by inject()
    private val coroutineScope: CoroutineScope by inject()
    private val accountRepository: AccountRepository by inject()
    private val userProfileRepository: UserProfileRepository by inject()
    private val deepLinkRepository: DeepLinkRepository by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val abTestingRepository: AbTestingRepository by inject()
    private val createDeepLinkOperation = asyncExecutorProvider.newExecutor("CreateDeepLink", fallbackToDefaultErrorHandler())

    /**
     * A constant key, so list diffing treats this row as the same item across updates even when
     * the search term changes.
     */
    override val diffableKey = DiffableKey("noResultsItem")

    override fun onAddByUsernameTapped() {
        coroutineScope.launch {
            // Reads the term current at tap time; if the flow ends without emitting, the navigator
            // receives null.
            addFriendByUsernameNavigator.navigateToAddFriendByUsername(searchTerm.firstOrNull())
        }
    }

    override fun onShareInviteLinkTapped() {
        createDeepLinkOperation.executeAsync {
            // Suspends for the first identity emission; a null identity throws here, before any
            // link is requested.
            val userId = accountRepository.identity.first()!!
            // Null profile emissions are skipped, so this waits until a loaded profile arrives.
            val username = userProfileRepository.profile(userId).filterNotNull().first().username
            // requireSuccess throws on a failed response, so nothing is copied or shared.
            val deepLinkResponse = requireSuccess(deepLinkRepository.userDeepLink(userId, DeepLinkShareChannel.SHARESHEET))
            val deepLink = deepLinkResponse.result

            clipboardRepository.copyStringToClipboard(deepLink.path)
            // Prefer the house party text variant, falling back to the general one
            val abTestText = abTestingRepository.shareDeepLinkTextVariantHouseParty().firstOrNull() ?: abTestingRepository.shareDeepLinkTextVariant().firstOrNull()
            // abTestText is null when neither variant emits a value.
            shareSheetNavigator.navigateToShareSheetAddFriend(deepLink, username)
        }
    }
}
