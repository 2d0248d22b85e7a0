/*
 * Provides the WhatsApp version of a share-option item. The shared base class receives the
 * repositories, scope and executor. This subclass only fixes the share channel and routes
 * navigation, passing the link and username to the WhatsApp navigator.
 */
package live.bunch.viewmodel.friends.add_friends.items

import kotlinx.coroutines.CoroutineScope
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.URL
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.deep_link.DeepLinkRepository
import live.bunch.repository.deep_link.DeepLinkShareChannel
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.friends.ShareWhatsappViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel

class ShareToWhatsappItemViewModelImpl(
    private val navigator: ShareWhatsappViewModel.Navigator,
    accountRepository: AccountRepository,
    userProfileRepository: UserProfileRepository,
    deepLinkRepository: DeepLinkRepository,
    scope: CoroutineScope,
    asyncExecutorProvider: AsyncExecutorProvider,
) : ShareOptionItemViewModelImpl(
    accountRepository,
    userProfileRepository,
    deepLinkRepository,
    scope,
    asyncExecutorProvider,
), AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToWhatsappItemViewModel {

    /**
     * Reports WHATSAPP as the share channel for this item.
     */
    override val channel: DeepLinkShareChannel = DeepLinkShareChannel.WHATSAPP

    /**
     * Receives the link and the user's own username and passes both unchanged to the navigator.
     */
    override fun triggerNavigation(url: URL, myUsername: String) {
        navigator.navigateToWhatsapp(url, myUsername)
    }
}
