/*
 * Supplies the share-profile entry of the add-friends modal: a view model whose items flow lists
 * the share options this device can offer. It stores the repositories and navigators the options
 * need, mostly as internal fields, so ShareProfileItemsCollector can read them through its impl
 * reference when it builds each option. The list is built lazily by ShareProfileItemsFlow and
 * ShareProfileItemsCollector, and only once a consumer collects items.
 */
package live.bunch.viewmodel.friends.add_friends.items

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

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
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareOptionItemViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.ShareSheetAddFriendViewModel

internal class ShareProfileItemViewModelImpl(
    internal val accountRepository: AccountRepository,
    internal val userProfileRepository: UserProfileRepository,
    internal val thirdPartyAppsRepository: ThirdPartyAppsRepository,
    internal val deepLinkRepository: DeepLinkRepository,
    internal val shareSheetNavigator: ShareSheetAddFriendViewModel.Navigator,
    internal val shareFacebookNavigator: ShareFacebookViewModel.Navigator,
    internal val shareFBMessengerNavigator: ShareFBMessengerViewModel.Navigator,
    private val shareSnapchatNavigator: ShareSnapchatViewModel.Navigator,
    internal val shareSMSNavigator: ShareSMSViewModel.Navigator,
    internal val shareWhatsappNavigator: ShareWhatsappViewModel.Navigator,
    internal val clipboardRepository: ClipboardRepository,
    private val osContext: OsContext,
    internal val scope: CoroutineScope,
    internal val asyncExecutorProvider: AsyncExecutorProvider
) : ShareProfileItemViewModel {

    /**
     * The key is a constant, so every instance of this entry counts as the same row when a list is
     * diffed.
     */
    override val diffableKey: DiffableKey = DiffableKey("ShareProfile")

    /**
     * Each read returns a new cold flow over the WhatsApp-installed Flow<Boolean>. Nothing runs
     * until it is collected, and every Boolean it emits yields a freshly built option list.
     */
    override val items: Flow<List<ShareOptionItemViewModel>>
        get() = ShareProfileItemsFlow(thirdPartyAppsRepository.isWhatsappInstalled(), this)

}
