/*
 * Zero state item whose share action creates and shares the current space's deep link. Each tap
 * starts an async job on this item's executor. The job reads the current space's share code,
 * requests the deep link, opens the share sheet with it and copies its path to the clipboard.
 */
package live.bunch.viewmodel.friends.invite_friends.items

import kotlinx.coroutines.flow.first
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.network.requireSuccess
import live.bunch.repository.clipboard.ClipboardRepository
import live.bunch.repository.deep_link.DeepLinkRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.friends.invite_friends.InviteFriendsModalViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.dialogs.ShareSheetSpaceLinkViewModel

internal class ZeroStateItemViewModelImpl(
    private val spaceRepository: SpaceRepository,
    private val deepLinkRepository: DeepLinkRepository,
    private val clipboardRepository: ClipboardRepository,
    private val shareSheetSpaceLinkNavigator: ShareSheetSpaceLinkViewModel.Navigator,
    asyncExecutorProvider: AsyncExecutorProvider
) : InviteFriendsModalViewModel.ZeroStateSectionViewModel.ZeroStateItemViewModel {

    private val createDeepLink = asyncExecutorProvider.newExecutor("CreateDeepLink", fallbackToDefaultErrorHandler())

    override val diffableKey: DiffableKey = DiffableKey("zerostate")

    /**
     * There is no debounce here, unlike the share link item, so every tap starts its own request
     * and share sheet.
     */
    override fun onShareSpaceLinkTapped() {
        this.createDeepLink.executeAsync {

            // The !! throws when no space is current, so nothing is requested, shown or copied.
            val currentSpace = this@ZeroStateItemViewModelImpl.spaceRepository.currentSpace.first()!!

            val shareCode = currentSpace.shareCode

            val requestResult = this@ZeroStateItemViewModelImpl.deepLinkRepository.spaceDeepLink(shareCode)

            val response = requestResult.requireSuccess()

            val spaceDeepLink = response.result

            // The share sheet is opened before the path is copied, so the copy happens only after
            // this navigation call returns.
            this@ZeroStateItemViewModelImpl.shareSheetSpaceLinkNavigator.navigateToShareSheetSpaceLink(spaceDeepLink)

            this@ZeroStateItemViewModelImpl.clipboardRepository.copyStringToClipboard(spaceDeepLink.path)
        }
    }
}
