/*
 * Share option for Facebook Messenger. It reuses the ShareOptionItemViewModelImpl base and adds
 * only its channel and the hand-off to the Messenger navigator.
 */
package live.bunch.viewmodel.friends.add_friends.items

import kotlinx.coroutines.CoroutineScope

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.URL
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.deep_link.DeepLinkRepository
import live.bunch.repository.deep_link.DeepLinkShareChannel
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.friends.ShareFBMessengerViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToMessengerItemViewModel

/**
 * The collector creates this only when thirdPartyAppsRepository reports Messenger installed at
 * emission time.
 */
internal class ShareToMessengerItemViewModelImpl internal constructor(
    private val navigator: ShareFBMessengerViewModel.Navigator,
    accountRepository: AccountRepository,
    userProfileRepository: UserProfileRepository,
    deepLinkRepository: DeepLinkRepository,
    scope: CoroutineScope,
    asyncExecutorProvider: AsyncExecutorProvider
) : ShareOptionItemViewModelImpl(
    accountRepository, userProfileRepository, deepLinkRepository, scope, asyncExecutorProvider
),
    ShareToMessengerItemViewModel {
    /**
     * Marks this option as the MESSENGER channel, distinct from the FACEBOOK channel used by the
     * Facebook option.
     */
    override val channel: DeepLinkShareChannel = DeepLinkShareChannel.MESSENGER

    /**
     * Passes the link and username positionally to the Messenger navigator; nothing else happens
     * here.
     */
    override fun triggerNavigation(url: URL, myUsername: String) {
        navigator.navigateToFBMessenger(url, myUsername)
    }
}
