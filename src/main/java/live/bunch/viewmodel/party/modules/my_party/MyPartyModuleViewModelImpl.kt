/*
 * Builds the party module's friend and search sections and routes taps to navigators. Every
 * dependency is resolved lazily from the given Koin scope. The friends list and current space are
 * combined once into a shared partition flow, and its slices feed the online and invite sections.
 * Search focus is held in a local state flow and the search term lives in the user search helper;
 * both are handed to the sections so they react to typing and focus. Each read of sections builds
 * new section objects and returns a flow of the collapsed, type-filtered list.
 */
package live.bunch.viewmodel.party.modules.my_party

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import live.bunch.core.FeatureFlags
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.PartyId
import live.bunch.model.friend.FriendDetails
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.platform.TimestampProvider
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.chat.ChatRepository
import live.bunch.repository.clipboard.ClipboardRepository
import live.bunch.repository.deep_link.DeepLinkRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.WaveViewModelHelper
import live.bunch.viewmodel.chat.DirectChatViewModel
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.collapseSections
import live.bunch.viewmodel.party.JoinActionTypeHelper
import live.bunch.viewmodel.party.MyPartyModuleViewModel
import live.bunch.viewmodel.party.PartyModalViewModel
import live.bunch.viewmodel.party.dialogs.ShareSheetSpaceLinkViewModel
import live.bunch.viewmodel.party.modules.my_party.sections.InviteFriendsSectionViewModelImpl
import live.bunch.viewmodel.party.modules.my_party.sections.NoFriendResultsSectionViewModelImpl
import live.bunch.viewmodel.party.modules.my_party.sections.OnlineFriendsSectionViewModelImpl
import live.bunch.viewmodel.party.modules.my_party.sections.SearchFriendsSectionViewModelImpl
import live.bunch.viewmodel.party.modules.my_party.sections.SearchSuggestedFriendsSectionViewModelImpl
import live.bunch.viewmodel.party.modules.my_party.sections.SuggestedFriendsSectionViewModelImpl
import live.bunch.viewmodel.party.modules.my_party.sections.UsersOnBunchSectionViewModelImpl
import live.bunch.viewmodel.presence.UserPresenceHelper
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.search.UserSearchViewModelHelper
import live.bunch.viewmodel.space.SpaceInstanceInviter
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import live.bunch.viewmodel.user_profile.UserProfileViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * As a KoinScopeComponent, every `by inject()` below resolves from the given scope on first
 * access, not at construction.
 */
class MyPartyModuleViewModelImpl(override val scope: Scope) : MyPartyModuleViewModel, KoinScopeComponent {

    /**
     * Most repositories are only passed on to the section view models. This class reads just
     * friends, the current space and the unread chat count itself.
     */
    private val partyRepository: PartyRepository by inject()
    private val spaceRepository: SpaceRepository by inject()
    private val accountRepository: AccountRepository by inject()
    private val userProfileRepository: UserProfileRepository by inject()
    private val gamesRepository: GamesRepository by inject()
    private val friendsRepository: FriendsRepository by inject()
    private val deepLinkRepository: DeepLinkRepository by inject()
    private val clipboardRepository: ClipboardRepository by inject()
    private val chatRepository: ChatRepository by inject()

    private val profileViewModelHelper: ProfileViewModelHelper by inject()

    /**
     * Declared internal rather than private, so code in the same module can read it. It is also
     * handed to the online, invite and search sections.
     */
    internal val timestampProvider: TimestampProvider by inject()
    private val hapticFeedbackProducer: HapticFeedbackProducer by inject()

    /**
     * Of these navigators, only the chat list and add-friends ones are called directly here. The
     * rest reach the user only through the sections that receive them.
     */
    private val shareSheetSpaceLinkNavigator: ShareSheetSpaceLinkViewModel.Navigator by inject()
    private val addFriendsModalNavigator: AddFriendsModalViewModel.Navigator by inject()
    private val userProfileNavigator: UserProfileViewModel.Navigator by inject()
    private val partyModalNavigator: PartyModalViewModel.Navigator by inject()
    private val chatNavigator: DirectChatViewModel.Navigator by inject()
    private val chatListNavigator: ChatListViewModel.Navigator by inject()
    private val spaceInstanceInviter: SpaceInstanceInviter by inject()
    private val spaceInstanceJoiner: SpaceInstanceJoiner by inject()

    private val joinActionTypeHelper: JoinActionTypeHelper by inject()
    private val userPresenceHelper: UserPresenceHelper by inject()

    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val featureFlags: FeatureFlags by inject()
    private val waveViewModelHelper: WaveViewModelHelper by inject()

    /**
     * Every section and the shared partition flow run in this injected coroutine scope. Nothing in
     * this class cancels it.
     */
    private val coroutineScope: CoroutineScope by inject()
    /**
     * Holds the search term. onSearchTermChanged writes it, while searchTerm, the suggested
     * section and the three search sections read from it.
     */
    private val userSearchViewModelHelper: UserSearchViewModelHelper by inject()

    /**
     * Starts false. onIsSearchFocusChanged writes it, and the online, invite and suggested
     * sections all read this same instance as isSearching.
     */
    private val isSearchFocused: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Lazy, so the combine and share run once, on the first sections read, and every later read
     * reuses this flow. combine emits only after both friends and currentSpace have emitted at
     * least once, then again whenever either changes. Each Pair goes to FriendsPartitionFlow
     * together with this view model.
     */
    private val friendsPartition: SharedFlow<FriendsPartition> by lazy {
        // WhileSubscribed with no timeout stops the upstream when the last subscriber leaves and
        // restarts it for the next one. A replay of 1 gives a late subscriber, such as the invite
        // section starting after the online section, the latest partition at once.
        combine(
            friendsRepository.friends,
            spaceRepository.currentSpace,
            ::Pair
        ).let { FriendsPartitionFlow(it, this) }
            .shareIn(coroutineScope, SharingStarted.WhileSubscribed(), 1)
    }

    /**
     * Re-evaluated on each friends emission: an empty list gives false, one or more friends give
     * true. Every property read creates a new mapped flow.
     */
    override val isAddFriendsButtonSelected: Flow<Boolean>
        get() = friendsRepository.friends.map { it.isNotEmpty() }
    /**
     * Passes the chat repository's unread count through unchanged.
     */
    override val unreadChatsCount: Flow<Int>
        get() = chatRepository.channelUnreadCount

    /**
     * A getter, not a stored value, so each read builds seven new section view models. Callers
     * should read it once and keep collecting the returned flow.
     */
    override val sections: Flow<List<MyPartyModuleViewModel.MyPartySectionViewModel>>
        get() {
            // Receives three slices of the partition, each wrapped in its own flow type over the
            // same friendsPartition. All three therefore share one upstream combine instead of
            // starting separate ones.
            val onlineFriendSection = OnlineFriendsSectionViewModelImpl(
                searchTerm = searchTerm,
                isSearching = isSearchFocused,
                activeParties = ActivePartiesFlow(friendsPartition),
                onlineFriendsNotInParty = OnlineFriendsNotInPartyFlow(friendsPartition),
                stillAroundFriends = StillAroundFriendsFlow(friendsPartition),
                accountRepository = accountRepository,

                partyRepository = partyRepository,
                gamesRepository = gamesRepository,
                friendsRepository = friendsRepository,
                userProfileRepository = userProfileRepository,
                spaceRepository = spaceRepository,

                chatRepository = chatRepository,
                profileViewModelHelper = profileViewModelHelper,
                timestampProvider = timestampProvider,
                asyncExecutorProvider = asyncExecutorProvider,

                hapticFeedbackProducer = hapticFeedbackProducer,

                userProfileNavigator = userProfileNavigator,
                partyModalNavigator = partyModalNavigator,
                chatNavigator = chatNavigator,

                spaceInstanceInviter = spaceInstanceInviter,
                spaceInstanceJoiner = spaceInstanceJoiner,
                scope = coroutineScope,
                joinActionTypeHelper = joinActionTypeHelper,
                userPresenceHelper = userPresenceHelper,
                featureFlags = featureFlags,
                waveViewModelHelper = waveViewModelHelper
            )
            // Receives only the offline slice of the partition. It also gets the share-link,
            // clipboard, deep-link and add-friends dependencies that the online section does not.
            val someInviteFriendsSection = InviteFriendsSectionViewModelImpl(
                searchTerm = searchTerm,
                isSearching = isSearchFocused,
                offlineFriends = OfflineFriendsFlow(friendsPartition),
                partyRepository = partyRepository,
                spaceRepository = spaceRepository,
                gamesRepository = gamesRepository,
                friendsRepository = friendsRepository,
                userProfileRepository = userProfileRepository,
                deepLinkRepository = deepLinkRepository,
                clipboardRepository = clipboardRepository,
                accountRepository = accountRepository,

                chatRepository = chatRepository,

                timestampProvider = timestampProvider,
                profileViewModelHelper = profileViewModelHelper,

                hapticFeedbackProducer = hapticFeedbackProducer,

                userProfileNavigator = userProfileNavigator,
                addFriendsModalNavigator = addFriendsModalNavigator,
                shareSheetSpaceLinkNavigator = shareSheetSpaceLinkNavigator,
                chatNavigator = chatNavigator,

                asyncExecutorProvider = asyncExecutorProvider,

                spaceInstanceInviter = spaceInstanceInviter,
                spaceInstanceJoiner = spaceInstanceJoiner,
                joinActionTypeHelper = joinActionTypeHelper,
                userPresenceHelper = userPresenceHelper,
                featureFlags = featureFlags,
                scope = coroutineScope,
                waveViewModelHelper = waveViewModelHelper
            )
            // Reads the term straight from the helper, the same flow the searchTerm property
            // returns. It therefore sees the same value as the two sections above.
            val suggestedFriendsSection = SuggestedFriendsSectionViewModelImpl(
                searchTerm = userSearchViewModelHelper.searchTerm,
                isSearching = isSearchFocused,
                userProfileRepository = userProfileRepository,
                friendsRepository = friendsRepository,
                profileViewModelHelper = profileViewModelHelper,
                userProfileNavigator = userProfileNavigator,
                addFriendsModalNavigator = addFriendsModalNavigator,
                scope = coroutineScope,
                asyncExecutorProvider = asyncExecutorProvider,
                hapticFeedbackProducer = hapticFeedbackProducer
            )
            // List order is the order passed to collapseSections. The three search sections take
            // the helper itself instead of a term and focus flow.
            // NoFriendResultsSectionViewModelImpl receives the Koin scope, not the coroutine scope
            // the other sections get.
            val sections: List<CollapsableListSectionViewModel<MyPartyModuleViewModel.MyPartyItemViewModel>> = listOf(
                onlineFriendSection,
                someInviteFriendsSection,
                suggestedFriendsSection,
                SearchFriendsSectionViewModelImpl(
                    userSearchViewModelHelper = userSearchViewModelHelper,
                    partyRepository = partyRepository,
                    gamesRepository = gamesRepository,
                    friendsRepository = friendsRepository,
                    userProfileRepository = userProfileRepository,
                    spaceRepository = spaceRepository,
                    accountRepository = accountRepository,
                    chatRepository = chatRepository,
                    timestampProvider = timestampProvider,
                    asyncExecutorProvider = asyncExecutorProvider,
                    profileViewModelHelper = profileViewModelHelper,
                    hapticFeedbackProducer = hapticFeedbackProducer,
                    userProfileNavigator = userProfileNavigator,
                    chatNavigator = chatNavigator,
                    spaceInstanceInviter = spaceInstanceInviter,
                    spaceInstanceJoiner = spaceInstanceJoiner,
                    joinActionTypeHelper = joinActionTypeHelper,
                    userPresenceHelper = userPresenceHelper,
                    featureFlags = featureFlags,
                    scope = coroutineScope,
                    waveViewModelHelper = waveViewModelHelper
                ),
                SearchSuggestedFriendsSectionViewModelImpl(
                    userSearchViewModelHelper = userSearchViewModelHelper,
                    userProfileRepository = userProfileRepository,
                    friendsRepository = friendsRepository,
                    profileViewModelHelper = profileViewModelHelper,
                    userProfileNavigator = userProfileNavigator,
                    scope = coroutineScope,
                    asyncExecutorProvider = asyncExecutorProvider,
                    hapticFeedbackProducer = hapticFeedbackProducer
                ),
                UsersOnBunchSectionViewModelImpl(
                    userSearchViewModelHelper = userSearchViewModelHelper,
                    friendsRepository = friendsRepository,
                    profileViewModelHelper = profileViewModelHelper,
                    userProfileNavigator = userProfileNavigator,
                    asyncExecutorProvider = asyncExecutorProvider,
                    hapticFeedbackProducer = hapticFeedbackProducer,
                    scope = coroutineScope
                ),
                NoFriendResultsSectionViewModelImpl(scope)
            )

            // collapseSections yields a flow of lists. filterIsInstance then keeps only entries
            // that implement MyPartySectionViewModel, so any entry that does not is silently
            // dropped instead of failing a cast.
            return sections.collapseSections().map { it.filterIsInstance<MyPartyModuleViewModel.MyPartySectionViewModel>() }
        }

    /**
     * The suggested section reads this same flow, so the UI and that section observe one source.
     */
    override val searchTerm: Flow<String>
        get() = userSearchViewModelHelper.searchTerm

    /**
     * Calls the navigator directly; no state in this class changes.
     */
    override fun onChatListTapped() {
        chatListNavigator.navigateToChatList()
    }

    /**
     * Same navigator the invite and suggested sections receive, so this button and those sections
     * open the same modal.
     */
    override fun onAddFriendsTapped() {
        addFriendsModalNavigator.navigateToAddFriendsModal()
    }

    /**
     * tryEmit on a MutableStateFlow never suspends and always succeeds. Emitting the value already
     * held, such as false twice, reaches no collector, because state flows skip equal values.
     */
    override fun onIsSearchFocusChanged(value: Boolean) {
        isSearchFocused.tryEmit(value)
    }

    /**
     * Writes through to the helper. The searchTerm flow and every search section then pick up the
     * new term from there.
     */
    override fun onSearchTermChanged(searchTerm: String) {
        userSearchViewModelHelper.setSearchTerm(searchTerm)
    }

    /**
     * Four buckets built from the friends list and current space. Only activeParties is required;
     * the three lists default to empty. As a data class, two partitions with equal contents
     * compare equal.
     */
    data class FriendsPartition(
        val activeParties: Set<PartyId>,
        val onlineFriendsNotInParty: List<FriendDetails> = emptyList(),
        val stillAroundFriends: List<FriendDetails> = emptyList(),
        val offlineFriends: List<FriendDetails> = emptyList()
    )
}
