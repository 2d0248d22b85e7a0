/*
 * Share option for SMS. It reuses the ShareOptionItemViewModelImpl base and contributes only its
 * channel and the hand-off to the SMS navigator.
 */
package live.bunch.viewmodel.friends.add_friends.items

import kotlinx.coroutines.CoroutineScope

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.URL
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.deep_link.DeepLinkRepository
import live.bunch.repository.deep_link.DeepLinkShareChannel
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.friends.ShareSMSViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToSmsItemViewModel

/**
 * The collector creates this only when thirdPartyAppsRepository.isSMSAppInstalled() is true at
 * emission time. It is placed right after the copy-link option.
 */
internal class ShareToSmsItemViewModelImpl internal constructor(
    private val navigator: ShareSMSViewModel.Navigator,
    accountRepository: AccountRepository,
    userProfileRepository: UserProfileRepository,
    deepLinkRepository: DeepLinkRepository,
    scope: CoroutineScope,
    asyncExecutorProvider: AsyncExecutorProvider
) : ShareOptionItemViewModelImpl(
    accountRepository, userProfileRepository, deepLinkRepository, scope, asyncExecutorProvider
),
    ShareToSmsItemViewModel {
    /**
     * Marks this option as the SMS channel of DeepLinkShareChannel.
     */
    override val channel: DeepLinkShareChannel = DeepLinkShareChannel.SMS

    /**
     * Forwards the link and username to the SMS navigator without touching the clipboard.
     */
    override fun triggerNavigation(url: URL, myUsername: String) {
        navigator.navigateToSMS(url, myUsername)
    }
}
