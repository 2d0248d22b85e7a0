/*
 * Backs the share item in the party list. It exposes the selected game's icon URL as a flow that
 * follows the current space. A tap builds a deep link for that space, opens the share sheet with
 * it and copies the link's path to the clipboard. Taps are debounced through a timestamp-based
 * hub, so a tap within 1.5 seconds of a marked one does nothing.
 */
package live.bunch.viewmodel.party.modules.my_party.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.URL
import live.bunch.network.requireSuccess
import live.bunch.platform.TimestampProvider
import live.bunch.repository.clipboard.ClipboardRepository
import live.bunch.repository.deep_link.DeepLinkRepository
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.repository.utils.ExpirableActionHub
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.MyPartyModuleViewModel
import live.bunch.viewmodel.party.dialogs.ShareSheetSpaceLinkViewModel

class SharePartyItemViewModelImpl(
    private val spaceRepository: SpaceRepository,
    private val gamesRepository: GamesRepository,
    private val deepLinkRepository: DeepLinkRepository,
    private val clipboardRepository: ClipboardRepository,
    private val shareSheetSpaceLinkNavigator: ShareSheetSpaceLinkViewModel.Navigator,
    timestampProvider: TimestampProvider,
    asyncExecutorProvider: AsyncExecutorProvider
) : MyPartyModuleViewModel.SharePartyItemViewModel {

    companion object {
        /**
         * Window within which a repeated tap is dropped.
         */
        private val TAP_DEBOUNCE_DURATION = 1.5.toDuration(DurationUnit.SECONDS)
    }

    override val diffableKey: DiffableKey = DiffableKey("sharePartyItem")

    /**
     * Link creation runs on this executor rather than on the tapping thread, with errors passed to
     * the default error handler.
     */
    private val createDeepLink = asyncExecutorProvider.newExecutor(
        "CreateDeepLink",
        fallbackToDefaultErrorHandler()
    )

    private val expirableTapAction = ExpirableActionHub<Unit>(timestampProvider)

    override val gameImageUrl: Flow<URL?>
        get() = spaceRepository.currentSpace.flatMapLatest { space ->
            val gameIdentifier = space?.breakoutParty?.partyDetails?.selectedGame?.gameKey
            // flatMapLatest drops the previous game's details flow whenever the space changes. A
            // missing space, party, game or key yields a null URL.
            gameIdentifier?.let { gamesRepository.gameDetails(it).map { gameDetails -> gameDetails?.icon?.url } }
                ?: flowOf(null)
        }

    // Blocks until the hub reports whether a tap happened within the debounce window.
    private fun wasRecentlyTapped() =
        runBlocking { expirableTapAction.wasActionPerformedRecently((Unit), TAP_DEBOUNCE_DURATION).first() }

    override fun onItemTapped() {
        // The check runs before the mark, so a tap is never blocked by its own mark.
        if (wasRecentlyTapped()) return
        expirableTapAction.markActionPerformed(Unit)
        createDeepLink.executeAsync {
            // The current space is asserted non-null, so with no space the task throws inside the
            // executor.
            val space = spaceRepository.currentSpace.first()!!
            val url = deepLinkRepository.spaceDeepLink(space.shareCode).requireSuccess().result
            shareSheetSpaceLinkNavigator.navigateToShareSheetSpaceLink(url)
            // The share sheet gets the full URL, while the clipboard gets only its path.
            clipboardRepository.copyStringToClipboard(url.path)
        }
    }
}
