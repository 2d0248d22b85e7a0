/*
 * A share option that copies the user's deep link path to the clipboard instead of navigating
 * anywhere. The base class handles the whole tap, builds the link for the clipboard channel and
 * then calls triggerNavigation with the result.
 */
package live.bunch.viewmodel.friends.add_friends.items

import kotlinx.coroutines.CoroutineScope

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.URL
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.clipboard.ClipboardRepository
import live.bunch.repository.deep_link.DeepLinkRepository
import live.bunch.repository.deep_link.DeepLinkShareChannel
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel

class ShareCopyLinkItemViewModelImpl(private val clipboardRepository: ClipboardRepository,
                                     accountRepository: AccountRepository,
                                     userProfileRepository: UserProfileRepository,
                                     deepLinkRepository: DeepLinkRepository,
                                     scope: CoroutineScope,
                                     asyncExecutorProvider: AsyncExecutorProvider) :
    ShareOptionItemViewModelImpl(accountRepository, userProfileRepository, deepLinkRepository, scope, asyncExecutorProvider),
    AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareCopyLinkItemViewModel {

    /**
     * Passed to the deep link request, so the link is built for the clipboard channel.
     */
    override val channel = DeepLinkShareChannel.CLIPBOARD

    override fun triggerNavigation(url: URL, myUsername: String) {
        // Copies url.path, the only part of the URL used here.
        clipboardRepository.copyStringToClipboard(url.path)
    }
}
