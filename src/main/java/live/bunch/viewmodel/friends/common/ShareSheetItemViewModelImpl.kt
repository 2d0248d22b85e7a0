/*
 * Supplies the share-sheet entry of the third-party sharing carousel. It reports the SHARESHEET
 * channel. When triggerNavigation runs, it first copies the link's path to the clipboard, then
 * opens the share-sheet add-friend screen with the link, the username and the text variant.
 */
package live.bunch.viewmodel.friends.common

import live.bunch.model.URL
import live.bunch.repository.clipboard.ClipboardRepository
import live.bunch.repository.deep_link.DeepLinkShareChannel
import live.bunch.repository.metrics.DeepLinkTextVariant
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.ShareSheetAddFriendViewModel
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ShareSheetItemViewModelImpl(scope: Scope) : CommonThirdPartyAppsSharingCarouselItemViewModelImpl(scope),
    CommonThirdPartyAppsSharingCarouselViewModel.ShareSheetItemViewModel {

    override val diffableKey = DiffableKey("share_sheet")

    /**
     * Both dependencies come from Koin and are resolved lazily, on first use.
     */
    private val navigator: ShareSheetAddFriendViewModel.Navigator by inject()
    private val clipboardRepository: ClipboardRepository by inject()

    override val channel: DeepLinkShareChannel get() = DeepLinkShareChannel.SHARESHEET

    override fun triggerNavigation(url: URL, myUsername: String, deepLinkTextVariant: DeepLinkTextVariant?) {
        // The copy runs before navigation, so the path is already on the clipboard when the share
        // sheet appears.
        clipboardRepository.copyStringToClipboard(url.path)
        navigator.navigateToShareSheetAddFriend(url, myUsername)
    }
}
