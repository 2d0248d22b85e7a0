/*
 * Share option for the system share sheet. Unlike the other options, it also needs the clipboard
 * repository, and it copies the link before opening the sheet.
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
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToShareSheetItemViewModel
import live.bunch.viewmodel.profile.ShareSheetAddFriendViewModel

/**
 * The collector always adds this option first, whatever apps are installed.
 */
internal class ShareToShareSheetItemViewModelImpl internal constructor(
    private val navigator: ShareSheetAddFriendViewModel.Navigator,
    private val clipboardRepository: ClipboardRepository,
    accountRepository: AccountRepository,
    userProfileRepository: UserProfileRepository,
    deepLinkRepository: DeepLinkRepository,
    scope: CoroutineScope,
    asyncExecutorProvider: AsyncExecutorProvider
) : ShareOptionItemViewModelImpl(
    accountRepository, userProfileRepository, deepLinkRepository, scope, asyncExecutorProvider
),
    ShareToShareSheetItemViewModel {
    /**
     * Marks this option as the SHARESHEET channel of DeepLinkShareChannel.
     */
    override val channel: DeepLinkShareChannel = DeepLinkShareChannel.SHARESHEET

    override fun triggerNavigation(url: URL, myUsername: String) {
        // The copy comes before navigation, so the link's path is already on the clipboard when
        // the share sheet opens.
        clipboardRepository.copyStringToClipboard(url.path)
        // Hands the full URL and username to the share-sheet navigator.
        navigator.navigateToShareSheetAddFriend(url, myUsername)
    }
}
