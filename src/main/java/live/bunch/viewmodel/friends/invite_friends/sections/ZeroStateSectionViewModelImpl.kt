/*
 * Builds the zero-state section of the invite-friends modal, which holds one
 * ZeroStateItemViewModelImpl created once from the repositories, navigator and executor provider.
 * The section is visible only when the user has no friends and is not searching. Its visibility
 * combines the search focus, search term and friend count flows.
 */
package live.bunch.viewmodel.friends.invite_friends.sections

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.repository.clipboard.ClipboardRepository
import live.bunch.repository.deep_link.DeepLinkRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.friends.invite_friends.InviteFriendsModalViewModel
import live.bunch.viewmodel.friends.invite_friends.items.ZeroStateItemViewModelImpl
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.dialogs.ShareSheetSpaceLinkViewModel

internal class ZeroStateSectionViewModelImpl(
    friendCount: Flow<Int>,
    searchHasFocus: Flow<Boolean>,
    searchTerm: Flow<String>,
    spaceRepository: SpaceRepository,
    deepLinkRepository: DeepLinkRepository,
    clipboardRepository: ClipboardRepository,
    shareSheetSpaceLinkNavigator: ShareSheetSpaceLinkViewModel.Navigator,
    asyncExecutorProvider: AsyncExecutorProvider
) : InviteFriendsModalViewModel.ZeroStateSectionViewModel,
    CollapsableListSectionViewModel<Any> {

    /**
     * Fixed key "zero" lets list diffing tell this section apart from the share section keyed
     * "share".
     */
    override val diffableKey: DiffableKey = DiffableKey("zero")

    private val item = ZeroStateItemViewModelImpl(
        spaceRepository,
        deepLinkRepository,
        clipboardRepository,
        shareSheetSpaceLinkNavigator,
        asyncExecutorProvider
    )

    /**
     * Emits the single prebuilt item once, so its identity stays stable across collections.
     */
    override val items: Flow<List<ZeroStateItemViewModelImpl>> = flowOf(listOf(item))
    /**
     * combine emits nothing until each of the three flows has emitted once, then recomputes on any
     * change from the latest values. With focus false, term "  " and count 0 the result is true,
     * since a whitespace-only term counts as blank. A count of 1 or gained focus turns it false.
     */
    override val isVisible: Flow<Boolean> =
        combine(searchHasFocus, searchTerm, friendCount) { hasFocus, term, count ->
            hasFocus.not() && term.isBlank() && count == 0
        }

}
