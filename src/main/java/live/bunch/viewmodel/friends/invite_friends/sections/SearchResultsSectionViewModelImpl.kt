/*
 * Filters a stream of friend items by a search term and exposes the matches as a list section for
 * the invite-friends modal. The item list and the term are combined, filtered, passed through
 * InternalFriendItem.sort and shared, so the visibility flag and the item view models both read
 * one upstream computation. Nothing is emitted until both input flows have produced a value; after
 * that, a change to either one recomputes the results. The section is visible only while the
 * results are non-empty.
 */
package live.bunch.viewmodel.friends.invite_friends.sections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

import live.bunch.platform.TimestampProvider
import live.bunch.repository.chat.ChatRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.WaveViewModelHelper
import live.bunch.viewmodel.friends.invite_friends.InternalFriendItem
import live.bunch.viewmodel.friends.invite_friends.InviteFriendsModalViewModel.SearchResultsSectionViewModel
import live.bunch.viewmodel.friends.invite_friends.InviteFriendsModalViewModel.SearchResultsSectionViewModel.SearchResultItemViewModel
import live.bunch.viewmodel.friends.invite_friends.items.SearchResultItemViewModelImpl
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.presence.UserPresenceHelper
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.user_profile.UserProfileViewModel

class SearchResultsSectionViewModelImpl(
    searchableItems: Flow<List<InternalFriendItem>>,
    searchTerm: Flow<String>,
    private val partyRepository: PartyRepository,
    private val gamesRepository: GamesRepository,
    private val friendsRepository: FriendsRepository,
    private val userProfileRepository: UserProfileRepository,
    private val spaceRepository: SpaceRepository,
    private val chatRepository: ChatRepository,
    private val userProfileNavigator: UserProfileViewModel.Navigator,
    private val timestampProvider: TimestampProvider,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val userPresenceHelper: UserPresenceHelper,
    private val waveViewModelHelper: WaveViewModelHelper,
    scope: CoroutineScope
) : SearchResultsSectionViewModel, CollapsableListSectionViewModel<Any> {

    /**
     * Fixed key for this section, which stays the same whatever the results are.
     */
    override val diffableKey: DiffableKey = DiffableKey("searchresults")

    // A blank search term matches every item
    private val matchingItems = combine(searchableItems, searchTerm) { items, term ->
        if (term.isBlank()) {
            items
        } else {
            // With a non-blank term, items whose profile is null are dropped, because null == true
            // is false.
            items.filter { it.profile?.matches(term) == true }
        }
    }.map {
        InternalFriendItem.sort(it)
    }.shareIn(
        scope,
        SharingStarted.WhileSubscribed(),
        1
    )

    /**
     * shareIn with replay 1 runs the filter only while something collects, and gives each new
     * collector the last result list at once.
     */
    override val isVisible: Flow<Boolean> = matchingItems.map {
        // Empty results hide the section, for example when a term matches no profile.
        it.isNotEmpty()
    }

    override val items: Flow<List<SearchResultItemViewModel>>
        get() = matchingItems.map {
            // Because items is a getter, each read builds a new flow, and each emission creates a
            // fresh view model for every matching item instead of reusing earlier ones.
            it.map { item ->
                SearchResultItemViewModelImpl(
                    item,
                    partyRepository,
                    gamesRepository,
                    friendsRepository,
                    userProfileRepository,
                    spaceRepository,
                    chatRepository,
                    timestampProvider,
                    profileViewModelHelper,
                    userProfileNavigator,
                    userPresenceHelper,
                    waveViewModelHelper,
                )
            }
        }
}
