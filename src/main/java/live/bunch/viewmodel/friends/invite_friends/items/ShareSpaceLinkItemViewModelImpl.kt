/*
 * Item that shares the current space's link. A tap is first debounced through an expirable action
 * hub. An async executor then reads the space's share code, requests its deep link, opens the
 * share sheet with it and copies its path to the clipboard. The debounce check blocks the calling
 * thread, while the link work runs through the executor.
 */
package live.bunch.viewmodel.friends.invite_friends.items

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.network.requireSuccess
import live.bunch.platform.TimestampProvider
import live.bunch.repository.clipboard.ClipboardRepository
import live.bunch.repository.deep_link.DeepLinkRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.repository.utils.ExpirableActionHub
import live.bunch.viewmodel.friends.invite_friends.InviteFriendsModalViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.dialogs.ShareSheetSpaceLinkViewModel

internal class ShareSpaceLinkItemViewModelImpl(
    private val spaceRepository: SpaceRepository,
    private val deepLinkRepository: DeepLinkRepository,
    private val clipboardRepository: ClipboardRepository,
    private val shareSheetSpaceLinkNavigator: ShareSheetSpaceLinkViewModel.Navigator,
    asyncExecutorProvider: AsyncExecutorProvider,
    timestampProvider: TimestampProvider
) : InviteFriendsModalViewModel.ShareSectionViewModel.ShareSpaceLinkItemViewModel {

    private companion object {
        /**
         * Window after a handled tap during which further taps are dropped. For example, with a
         * tap handled at 0 s, a tap at 1.0 s returns early.
         */
        val TAP_DEBOUNCE_DURATION = 1.5.toDuration(DurationUnit.SECONDS)
    }

    private val createDeepLink = asyncExecutorProvider.newExecutor("CreateDeepLink", fallbackToDefaultErrorHandler())

    private val expirableTapAction = ExpirableActionHub<Unit>(timestampProvider)

    override val diffableKey: DiffableKey = DiffableKey("sharelink")

    // True if a tap was already handled within TAP_DEBOUNCE_DURATION.
    private fun wasRecentlyTapped(): Boolean {
        // runBlocking waits on the calling thread for the hub's first answer, because onItemTapped
        // must decide synchronously whether to go on.
        return runBlocking {
            expirableTapAction.wasActionPerformedRecently(Unit, TAP_DEBOUNCE_DURATION).first()
        }
    }

    override fun onItemTapped() {

        if (wasRecentlyTapped()) {
            return
        }

        // The tap is marked before the request starts. Repeat taps inside the window therefore
        // return early while the link is still being fetched, and whether or not the fetch
        // succeeds.
        expirableTapAction.markActionPerformed(Unit)

        this.createDeepLink.executeAsync {

            // The !! throws when no space is current, which ends the block before any request,
            // navigation or copy.
            val currentSpace = this@ShareSpaceLinkItemViewModelImpl.spaceRepository.currentSpace.first()!!

            val shareCode = currentSpace.shareCode

            val requestResult = this@ShareSpaceLinkItemViewModelImpl.deepLinkRepository.spaceDeepLink(shareCode)

            val response = requestResult.requireSuccess()

            val spaceDeepLink = response.result

            this@ShareSpaceLinkItemViewModelImpl.shareSheetSpaceLinkNavigator.navigateToShareSheetSpaceLink(spaceDeepLink)

            this@ShareSpaceLinkItemViewModelImpl.clipboardRepository.copyStringToClipboard(spaceDeepLink.path)
        }
    }
}
