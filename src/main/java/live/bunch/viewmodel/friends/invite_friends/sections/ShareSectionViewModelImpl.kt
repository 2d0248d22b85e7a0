/*
 * Builds a list section for the invite-friends modal that holds one share-link item and shows it
 * only while a search has results. The constructor passes its repositories, navigator, executor
 * provider and timestamp provider straight into one ShareSpaceLinkItemViewModelImpl, created once
 * with the section. Items wraps that same instance, and visibility follows the search result count
 * flow.
 */
package live.bunch.viewmodel.friends.invite_friends.sections

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.platform.TimestampProvider
import live.bunch.repository.clipboard.ClipboardRepository
import live.bunch.repository.deep_link.DeepLinkRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.friends.invite_friends.InviteFriendsModalViewModel
import live.bunch.viewmodel.friends.invite_friends.items.ShareSpaceLinkItemViewModelImpl
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.dialogs.ShareSheetSpaceLinkViewModel

internal class ShareSectionViewModelImpl(
    searchResultsCount: Flow<Int>,
    spaceRepository: SpaceRepository,
    deepLinkRepository: DeepLinkRepository,
    clipboardRepository: ClipboardRepository,
    shareSheetSpaceLinkNavigator: ShareSheetSpaceLinkViewModel.Navigator,
    asyncExecutorProvider: AsyncExecutorProvider,
    timestampProvider: TimestampProvider
) : InviteFriendsModalViewModel.ShareSectionViewModel,
    CollapsableListSectionViewModel<Any> {

    /**
     * Fixed key "share" lets list diffing tell this section apart from others, such as the
     * zero-state section keyed "zero".
     */
    override val diffableKey: DiffableKey = DiffableKey("share")

    private val item = ShareSpaceLinkItemViewModelImpl(
        spaceRepository,
        deepLinkRepository,
        clipboardRepository,
        shareSheetSpaceLinkNavigator,
        asyncExecutorProvider,
        timestampProvider
    )

    /**
     * flowOf emits this one-element list once and completes, so collectors always get the same
     * item instance.
     */
    override val items: Flow<List<ShareSpaceLinkItemViewModelImpl>> = flowOf(listOf(item))
    /**
     * Any positive count shows the section, so 3 gives true, while 0 or a negative count gives
     * false; each new count emits again.
     */
    override val isVisible: Flow<Boolean> = searchResultsCount.map { count -> count > 0 }

}
