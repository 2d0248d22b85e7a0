/*
 * Exposes one party in a list of parties as reactive flows and tap handlers. Party details for
 * partyId come from the party repository. Game and space details are derived from them by
 * switching to a new repository flow on each new details value. Participants, presence, location
 * and lock state are all mapped from those flows. Knock and join requests run on two separate
 * async executors, and their loading flags are merged to disable the action button while either
 * request is running.
 */
package live.bunch.viewmodel.party.modules.my_party.items

import amplitude.ampli.SpacesSpaceEntered
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.core.FeatureFlags
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.GameDetails
import live.bunch.model.PartyDetails
import live.bunch.model.PartyId
import live.bunch.model.Presence
import live.bunch.model.URL
import live.bunch.model.chat.ChatId
import live.bunch.model.space.SpaceDetails
import live.bunch.model.space.SpaceLocation
import live.bunch.network.requireSuccess
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.chat.DirectChatViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.JoinActionType
import live.bunch.viewmodel.party.JoinActionTypeHelper
import live.bunch.viewmodel.party.MyPartyModuleViewModel
import live.bunch.viewmodel.party.PartyModalType
import live.bunch.viewmodel.party.PartyModalViewModel
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import live.bunch.viewmodel.user_profile.UserProfileViewModel
import live.bunch.viewmodel.util.partyPresence
import live.bunch.viewmodel.util.partySpaceLocation
import live.bunch.viewmodel.util.sortPartyParticipants

/**
 * Each instance is bound to a single partyId. The tap handlers launch into the supplied scope, so
 * their work runs only as long as that scope is active.
 */
class PartyItemViewModelImpl(
    private val accountRepository: AccountRepository,
    val gamesRepository: GamesRepository,
    private val partyRepository: PartyRepository,
    val spaceRepository: SpaceRepository,
    val userProfileRepository: UserProfileRepository,
    private val friendsRepository: FriendsRepository,

    val profileViewModelHelper: ProfileViewModelHelper,
    private val asyncExecutorProvider: AsyncExecutorProvider,
    private val hapticFeedbackProducer: HapticFeedbackProducer,

    private val userProfileNavigator: UserProfileViewModel.Navigator,
    private val partyModalNavigator: PartyModalViewModel.Navigator,
    private val chatNavigator: DirectChatViewModel.Navigator,

    private val spaceInstanceJoiner: SpaceInstanceJoiner,

    private val partyId: PartyId,
    private val scope: CoroutineScope,
    private val joinActionTypeHelper: JoinActionTypeHelper,

    private val featureFlags: FeatureFlags,
) : MyPartyModuleViewModel.PartyItemViewModel {

    /**
     * Keyed by the raw party id, so list diffing treats two items for the same party as the same
     * row.
     */
    override val diffableKey: DiffableKey = DiffableKey(partyId.rawValue)

    /**
     * Lazy, so the repository flow is created on first use and the same Flow object then backs
     * every derived property below.
     */
    private val partyDetails: Flow<PartyDetails?> by lazy {
        partyRepository.partyDetails(id = partyId)
    }

    private val gameDetails: Flow<GameDetails?> by lazy {
        partyDetails
            .flatMapLatest {
                // A missing party or no selected game gives a game key of null.
                val gameKey = it?.selectedGame?.gameKey

                if (gameKey != null) {
                    gamesRepository.gameDetails(gameKey)
                } else {
                    // Emits a single null, so the icon and name flows yield null instead of never
                    // emitting.
                    flowOf<GameDetails?>(null)
                }
            }
    }

    private val spaceDetails: Flow<SpaceDetails?> by lazy {
        partyDetails
            .flatMapLatest {
                // Same switching as gameDetails: each new party value drops the previous space
                // subscription, and a missing space instance id yields one null.
                val spaceInstanceId = it?.spaceInstanceId

                if (spaceInstanceId != null) {
                    spaceRepository.spaceDetails(spaceInstanceId = spaceInstanceId)
                } else {
                    flowOf<SpaceDetails?>(null)
                }
            }
    }

    /**
     * Knock failures go to the default fallback error handler.
     */
    private val knockExecutor: AsyncExecutorProvider.AsyncExecutor = asyncExecutorProvider.newExecutor(
        label = "Knock",
        errorHandler = fallbackToDefaultErrorHandler(),
    )

    /**
     * Join failures go through the joiner's own handler, with no expired invitation type and no
     * inviting user.
     */
    private val joinExecutor: AsyncExecutorProvider.AsyncExecutor = asyncExecutorProvider.newExecutor(
        label = "Join",
        errorHandler = spaceInstanceJoiner.joinErrorHandler(expiredInvitationType = null, invitingUser = null),
    )

    /**
     * The getter builds a new combined flow on each access. It emits true while either executor is
     * loading, so knock loading with join idle gives true.
     */
    override val isActionButtonLoading: Flow<Boolean> get() = combine(
        listOf(
            knockExecutor.isLoading,
            joinExecutor.isLoading,
        )
    ) { loadings ->
        loadings.any { it }
    }

    /**
     * Participants are ordered by sortPartyParticipants and wrapped with their isSelf flag. A null
     * party becomes an empty list. Fresh ParticipantViewModelImpl objects are created on every
     * emission.
     */
    override val participants: Flow<List<MyPartyModuleViewModel.PartyItemViewModel.ParticipantViewModel>> get() {
        return sortPartyParticipants(
                accountRepository = accountRepository,
                userProfileRepository = userProfileRepository,
                participants = partyDetails.map { it?.participants.orEmpty() },
            ).map { mappedParticipants ->
                mappedParticipants.map { inputModel ->
                    ParticipantViewModelImpl(
                        userProfileRepository = userProfileRepository,
                        profileViewModelHelper = profileViewModelHelper,
                        accountId = inputModel.participant.accountId,
                        isUserFlag = inputModel.isSelf,
                    )
                }
            }
    }

    override val gameIconUrl: Flow<URL?> get() = gameDetails.map { it?.icon?.url }

    override val gameName: Flow<String?> get() = gameDetails.map { it?.title?.title }

    /**
     * A null party or null privacy mode counts as unlocked.
     */
    override val isRoomLocked: Flow<Boolean> get() = partyDetails.map { it?.privacyMode?.isLocked ?: false }

    override val presence: Flow<Presence> get() {
        return partyPresence(
            spaceRepository = spaceRepository,
            partyDetailsFlow = partyDetails,
            gameDetailsFlow = gameDetails,
        )
    }

    override val location: Flow<SpaceLocation?> get() {
        return partySpaceLocation(
                accountRepository = accountRepository,
                userProfileRepository = userProfileRepository,
                spaceDetailsFlow = spaceDetails,
                partyDetailsFlow = partyDetails,
            )
    }

    override val actionType: Flow<JoinActionType> get() {
        return joinActionTypeHelper.actionType(partyId = partyId)
    }

    /**
     * Loading takes precedence: while a request is running the button is disabled whatever the
     * action type is.
     */
    override val isActionButtonEnabled: Flow<Boolean> get() {
        return combine(
            actionType,
            isActionButtonLoading,
        ) { action, isLoading ->
            if (isLoading) {
                false
            } else {
                // The when has no else branch, so adding a JoinActionType value requires a branch
                // here before the code compiles.
                when (action) {
                    JoinActionType.JOIN -> true
                    JoinActionType.KNOCK -> true
                    JoinActionType.WAVE -> true
                    // Disabled when the user is already in this party or a knock is already
                    // pending; JOIN, KNOCK and WAVE stay tappable.
                    JoinActionType.IN_SAME_PARTY -> false
                    JoinActionType.PENDING_KNOCK -> false
                }
            }
        }
    }

    /**
     * Reads only the current snapshot via first(), and does nothing if there are no details. One
     * participant opens that participant's profile. Any other count, including zero, opens the
     * active-party modal with no account.
     */
    override fun onProfileTapped() {
        scope.launch {
            val details = partyDetails.first() ?: return@launch

            if (details.participants.size == 1) {
                val onlyParticipant = details.participants.first()

                userProfileNavigator.navigateToProfile(onlyParticipant.accountId)
            } else {
                partyModalNavigator.navigateToPartyModal(
                    modalType = PartyModalType.ACTIVE_PARTY,
                    partyId = partyId,
                    accountId = null,
                )
            }
        }
    }

    /**
     * Like onProfileTapped, but a lone participant who is a friend opens a direct chat keyed by
     * their account id. A non-friend opens their profile instead. Friendship is read once with
     * first(), not observed.
     */
    override fun onPartyTapped() {
        scope.launch {
            val details = partyDetails.first() ?: return@launch

            if (details.participants.size == 1) {
                val onlyParticipant = details.participants.first()

                val isFriend = friendsRepository.isFriend(
                    accountId = onlyParticipant.accountId,
                ).first()

                if (isFriend) {
                    chatNavigator.navigateToDirectChat(
                        chatId = ChatId.Direct(remoteAccountId = onlyParticipant.accountId)
                    )
                } else {
                    userProfileNavigator.navigateToProfile(
                        userId = onlyParticipant.accountId,
                    )
                }
            } else {
                partyModalNavigator.navigateToPartyModal(
                    modalType = PartyModalType.ACTIVE_PARTY,
                    partyId = partyId,
                    accountId = null,
                )
            }
        }
    }

    override fun onKnockTapped() {
        // Haptic feedback fires at once on tap, before the knock request starts and whatever its
        // outcome.
        hapticFeedbackProducer.produceHapticFeedback(type = HapticFeedbackProducer.HapticFeedbackType.BUTTON_TAP)

        // The result passes through requireSuccess inside the executor, so anything it raises on
        // failure reaches the knock executor's fallback handler and its loading state.
        knockExecutor.executeAsync {
            partyRepository
                .partyKnock(partyId)
                .requireSuccess()
        }
    }

    /**
     * Joins by party id with no inviting user and records the entry as made through the join
     * button. No haptic feedback is produced here.
     */
    override fun onJoinTapped() {
        joinExecutor.executeAsync {
            spaceInstanceJoiner
                .joinByPartyId(
                    partyId = partyId,
                    invitingUser = null,
                    reason = SpacesSpaceEntered.EnteredVia.JOIN_BUTTON,
                )
                .requireSuccess()
        }
    }
}
